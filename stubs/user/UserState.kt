// Stand-in for the account service, which cannot be had here: no user is ad-free.
package user

object UserState {
    fun isAdFree(): Boolean = false
}
