package device

import android.os.Build

object EmulatorCheck {
    /** Judged from the build's fingerprint, model, product and hardware names. */
    fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.PRODUCT.contains("sdk") || Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu"
}
