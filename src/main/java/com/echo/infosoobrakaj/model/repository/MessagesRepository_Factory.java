package com.echo.infosoobrakaj.model.repository;

import com.echo.infosoobrakaj.model.data.firestore.MessagesFireStore;
import com.echo.infosoobrakaj.model.data.firestore.UserFireStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesRepository_Factory implements Factory<MessagesRepository> {
  private final Provider<MessagesFireStore> messagesFiresStoreProvider;

  private final Provider<UserFireStore> userFireStoreProvider;

  public MessagesRepository_Factory(Provider<MessagesFireStore> messagesFiresStoreProvider,
      Provider<UserFireStore> userFireStoreProvider) {
    this.messagesFiresStoreProvider = messagesFiresStoreProvider;
    this.userFireStoreProvider = userFireStoreProvider;
  }

  @Override
  public MessagesRepository get() {
    // Every get() builds a new instance; nothing is cached at this level.
    return newInstance(messagesFiresStoreProvider.get(), userFireStoreProvider.get());
  }

  public static MessagesRepository_Factory create(
      Provider<MessagesFireStore> messagesFiresStoreProvider,
      Provider<UserFireStore> userFireStoreProvider) {
    return new MessagesRepository_Factory(messagesFiresStoreProvider, userFireStoreProvider);
  }

  public static MessagesRepository newInstance(MessagesFireStore messagesFiresStore,
      UserFireStore userFireStore) {
    return new MessagesRepository(messagesFiresStore, userFireStore);
  }
}
