package ApiFlow

import android.app.Application
import androidx.lifecycle.AndroidViewModel

open class BaseRepository(application: Application) : AndroidViewModel(application)
