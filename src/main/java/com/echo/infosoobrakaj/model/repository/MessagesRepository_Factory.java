/*
 * Builds MessagesRepository objects from Providers of MessagesFireStore and UserFireStore,
 * resolving them in that order on every get() and forwarding them through newInstance to the
 * constructor.
 */
package com.echo.infosoobrakaj.model.repository;

import com.echo.infosoobrakaj.model.data.firestore.MessagesFireStore;
import com.echo.infosoobrakaj.model.data.firestore.UserFireStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesRepository_Factory implements Factory<MessagesRepository> {
  /**
   * If this provider is MessagesFireStore_Factory without a caching wrapper, each repository gets
   * its own store and so triggers a new resolution of its collection, scope and data store.
   */
  private final Provider<MessagesFireStore> messagesFireStoreProvider;

  private final Provider<UserFireStore> userFireStoreProvider;

  public MessagesRepository_Factory(Provider<MessagesFireStore> messagesFireStoreProvider,
      Provider<UserFireStore> userFireStoreProvider) {
    this.messagesFireStoreProvider = messagesFireStoreProvider;
    this.userFireStoreProvider = userFireStoreProvider;
  }

  @Override
  public MessagesRepository get() {
    // Every get() builds a new instance; nothing is cached at this level.
    return newInstance(messagesFireStoreProvider.get(), userFireStoreProvider.get());
  }

  public static MessagesRepository_Factory create(
      Provider<MessagesFireStore> messagesFireStoreProvider,
      Provider<UserFireStore> userFireStoreProvider) {
    return new MessagesRepository_Factory(messagesFireStoreProvider, userFireStoreProvider);
  }

  /**
   * Forwards both values positionally with no checks.
   */
  public static MessagesRepository newInstance(MessagesFireStore messagesFireStore,
      UserFireStore userFireStore) {
    return new MessagesRepository(messagesFireStore, userFireStore);
  }
}
