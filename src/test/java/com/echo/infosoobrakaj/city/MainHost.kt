package com.echo.infosoobrakaj.city

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.ConnectivityManager
import android.net.Network
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.map.until
import com.echo.infosoobrakaj.ui.main.MainActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import java.lang.reflect.Proxy
import java.util.Locale
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Helpers of the city and vehicle tests: MainActivity's nav host, list rows. */

/** The fields of `user/{uid}`. */
@Suppress("UNCHECKED_CAST")
fun userDocument(uid: String): Map<String, Any?> =
    FirebaseFirestore.getInstance().collection("user").document(uid).get().result
        .toObject(Map::class.java) as Map<String, Any?>

/**
 * MainActivity started as the app starts it (after sign-in, optionally with its extras), on a
 * device that is online.
 */
class MainHost(intent: Intent? = null) {
    val controller: ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    val activity: MainActivity get() = controller.get()

    init {
        network { callback, network -> callback.onAvailable(network) }
    }

    /** The device loses its network. */
    fun goOffline() = network { callback, network -> callback.onLost(network) }

    /**
     * The host's part: Android reports the default network to each callback registered for it
     * (NetworkState's); Robolectric only records the callbacks.
     */
    private fun network(event: (ConnectivityManager.NetworkCallback, Network) -> Unit) {
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).networkCallbacks.forEach { event(it, cm.activeNetwork!!) }
    }

    private val host get() =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment

    val navController: NavController get() = host.navController

    /** The screen on top of the nav host. */
    val screen: Fragment? get() = host.childFragmentManager.primaryNavigationFragment
}

/** The text shown in each row of a list, as its adapter binds it ([textId] is the row's text view). */
fun RecyclerView.rows(textId: Int): List<String> {
    val adapter = adapter ?: return emptyList()
    return (0 until adapter.itemCount).map { position ->
        val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        holder.itemView.findViewById<TextView>(textId)!!.text.toString()
    }
}

/** A row of a list as the user taps it: scrolled into view, then clicked. */
fun RecyclerView.row(textId: Int, text: String): View {
    val position = rows(textId).indexOf(text)
    check(position >= 0) { "no row '$text' in ${rows(textId)}" }
    scrollToPosition(position)
    until { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * The device's geocoder for the tests (the host's part): Robolectric's ShadowGeocoder answers only
 * through an instance the test holds, while the app makes a new Geocoder per lookup. This one
 * answers every reverse lookup with [locality] (none when null).
 */
@Implements(Geocoder::class)
class FixedGeocoder {
    companion object {
        var locality: String? = null
    }

    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOfNotNull(locality?.let { name ->
            Address(Locale.ENGLISH).apply {
                this.locality = name
                this.latitude = latitude
                this.longitude = longitude
            }
        })
}

/**
 * The device's Google Play services location for the tests (the host's part): under Robolectric
 * there is no Play services app, so the served play-services-location fails every call
 * (ApiException 17, LocationServices.API not available). On a device with Play services the
 * fused client answers lastLocation with the last fix; this one answers with [lastLocation].
 * Needs `instrumentedPackages = ["com.google.android.gms.location"]`.
 */
@Implements(LocationServices::class)
class PlayServicesLocation {
    companion object {
        var lastLocation: Location? = null

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(
                FusedLocationProviderClient::class.java.classLoader,
                arrayOf(FusedLocationProviderClient::class.java)
            ) { proxy, method, args ->
                when (method.name) {
                    "getLastLocation" -> Tasks.forResult(lastLocation)
                    "equals" -> proxy === args[0]
                    "hashCode" -> System.identityHashCode(proxy)
                    "toString" -> "PlayServicesLocation"
                    else -> throw UnsupportedOperationException(method.name)
                }
            } as FusedLocationProviderClient
    }
}
