/*
 * Groups share-target keys as compile-time string constants, each value the lowercase form of its
 * constant name.
 */
package share

class ShareConstants{
    /**
     * Companion members are read as ShareConstants.WX_FRIEND without creating an instance.
     */
    companion object {
        const val WX_FRIEND = "wx_friend" // 微信好友(Friend)
        const val WX_CIRCLE = "wx_circle" // 朋友圈(Circle)
        const val SHARE_WEB = "share_web" // Web
        const val SHARE_STYLE_ON_IMAGE = "share_style_on_image"
        const val WX_MIN = "wx_min" // 微信小程序
        const val SAVE_LOCALLY_IMG = "save_locally_img" //图片保存到本地
    }
}
