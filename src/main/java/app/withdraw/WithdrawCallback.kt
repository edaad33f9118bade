package app.withdraw

import androidx.annotation.NonNull

/** Receives a withdraw failure as an error code and a message. */
interface WithdrawCallback {
    /**
     * Both parameters are non-nullable Kotlin types, so callers can never pass null.
     */
    fun onWithdrawError(@NonNull withdrawErrorCode: WithdrawErrorCode, @NonNull msg: String)
}
