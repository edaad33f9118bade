/*
 * A view model that holds the Application and adds nothing else.
 */
package ApiFlow

import android.app.Application
import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(application: Application) : AndroidViewModel(application)
