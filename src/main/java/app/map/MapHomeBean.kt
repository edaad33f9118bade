package app.map

/**
 * Holds one map menu option: its title text and icon resource.
 */
data class MapHomeBean(val optTitle:String,val optIcon:Int){
    override fun toString(): String {
        return "MapHomeBean(optTitle=$optTitle, optIcon=$optIcon)"
    }
}
