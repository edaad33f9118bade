package app.power

/**
 * Tab 运营形态。
 *
 * - NORMAL：普通功能
 * - HOT：热门功能
 * - NEW：新功能
 */
enum class TabType {
    /**
     * Only NORMAL is produced, because TabMapper.typeOf returns it for every id.
     */
    NORMAL,
    HOT,
    NEW
}
