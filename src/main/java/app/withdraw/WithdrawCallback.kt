package app.withdraw

import annotation.NonNull2

/** Receives a withdraw failure as an error code and a message. */
interface WithdrawCallback {
    /**
     * Both parameters are non-nullable Kotlin types, so callers can never pass null.
     */
    fun onWithdrawError(@NonNull2 withdrawErrorCode: WithdrawErrorCode, @NonNull2 msg: String)
}
