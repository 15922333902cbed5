/*
 * Gson request body for device registration in which only deviceId must be given; the other fields
 * default to fixed strings or to the OS release, device model and default-locale country, read
 * when the object is built.
 */
package ixvelio.app.remove.network.model

import android.os.Build
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Locale

@Keep
data class RegisterTokenBody(

    @SerializedName("deviceId")
    val deviceId: String,

    @SerializedName("code")
    val code: String = "99702",

    @SerializedName("version")
    val version: String = "2.2.0",

    @SerializedName("os_version")
    val osVersion: String = Build.VERSION.RELEASE,

    @SerializedName("phone_name")
    val phoneName: String = Build.MODEL,

    @SerializedName("country")
    val country: String = Locale.getDefault().country,

    @SerializedName("referrer")
    val referrer: String = "",

    )
