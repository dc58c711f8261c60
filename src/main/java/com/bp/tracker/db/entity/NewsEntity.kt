/*
 * Defines the Room row for one news item. The constructor parameters become columns of the
 * NewsEntity table, with newsId as the primary key. Bitmap and commenter fields in the class body
 * are marked @Ignore and @Transient, so they live only in memory next to a loaded row. Computed
 * members choose which image URL to show, derive the source image aspect ratio, and map video or
 * audio presence to drawable and string resources. convert turns the row into a NewsSourceEntity
 * link, and equals and hashCode are written out over the same persisted columns.
 */
package com.bp.tracker.db.entity

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.bloodpressuretracker.bloodbressure.bloodpressurelog.R
import com.bp.tracker.model.NewsShowSource
import com.bp.tracker.network.news.entity.CommentUser
import strings.StringDecoder
import java.lang.ref.WeakReference
import kotlin.jvm.Transient

/**
 *   desc   : 新闻新鲜事实体信息
 */
@Entity(tableName = "NewsEntity")
data class NewsEntity(
    @PrimaryKey
    var newsId: Long = 0L,             // 新鲜事的唯一id
    var mediaId: Long = 0L,
    var publishTime: Long = 0L,        // 发布时间
    var linkUrl: String?,              // 连接

    var title: String?,                // 标题

    var orgImgUrl: String?,            // 原大图-大图
    var imgUrl: String?,               // 小图-列表
    var thumbnailUrl: String?,         // 缩略图

    var videoUrl: String?,             // 视频连接
    var content: String?,

    var mediaName: String?,            // 资源商名称
    var mediaIcon: String?,            // 资源商图标
    var contentTotalLength: Int,       // 文章内容总长度
    var mediaHomeUrl: String?,         // 资源商首页
    var type: Int,                     // 新鲜事style类型
    var author: String?,               // 作者
    var voiceUrl: String?,             // 语音或者音频地址
    var categoryId: String?,           // 新鲜事类型id
    var isHot: Int,                    // 是否热点
    var hotWordFlag: Int,              // 热词标记
    var tags: String?,                 // 新闻类型标签
    var areaKeywords: String?,         // 区域词
    var srcImageWh: String?,           // 原图宽高
    var isTopic: Int,                  // 是否是专题
    var isRead: Int?,                  // 是否已读
    @ColumnInfo(defaultValue = "0") //默认值
    var readTime: Long?,               // 阅读时间
    @ColumnInfo(defaultValue = "0") //默认值
    var groupType: Int?,               // 测试分组
    @ColumnInfo(defaultValue = "0") //默认值
    var commentCount: Int?,            // 评论数

    @ColumnInfo(defaultValue = "")
    var commentatorList: String? = ""  // 新闻评论人数据

) {
    // Held through a WeakReference so the bitmap can be reclaimed under memory pressure; callers
    // must handle get() returning null and reload the image.
    @Ignore
    @Transient  //不进行序列化
    var commentHeadBmp: WeakReference<Bitmap>? = null

    // Uses the same weak caching as commentHeadBmp; Room does not store it, so a row read back
    // from the database starts with this null.
    @Ignore
    @Transient  //不进行序列化
    var imageBmp: WeakReference<Bitmap>? = null

    // Starts empty on each new instance, and the garbage collector may clear any entry
    // independently of the others.
    @Ignore
    @Transient  //不进行序列化
    var commentBmp: ArrayList<WeakReference<Bitmap>> = arrayListOf()

    // In-memory commenter data kept beside commentatorList, which is the persisted column; filling
    // one does not update the other.
    @Ignore
    @Transient  //不进行序列化
    var commentUserNames: ArrayList<CommentUser> = arrayListOf()


    // the read flag under the name the list clicks set
    var read: Int?
        get() = isRead
        // Has no backing field, so reads and writes go straight through to isRead; the JvmName
        // makes Java callers use assignRead for the setter.
        @JvmName("assignRead") set(value) { isRead = value }

    // Returns imgUrl when it is non-empty, otherwise orgImgUrl, even if that is null or empty too.
    val listPreImage: String? get() {
        return if (!TextUtils.isEmpty(imgUrl))
            imgUrl
        else
            orgImgUrl
    }

    // Reverses the order used by listPreImage: orgImgUrl first, then imgUrl, so when both are
    // empty the result is whatever orgImgUrl holds.
    fun getPushPreImage(): String? {
        return if (!TextUtils.isEmpty(orgImgUrl))
            orgImgUrl
        else
            listPreImage
    }


    // Returns width divided by height from srcImageWh, or null when the text is null, empty, or
    // does not split into exactly two parts.
    fun getWHProportion(): Float? {
        val widthHeight = if (TextUtils.isEmpty(srcImageWh))
            null
        else
            srcImageWh?.split(StringDecoder.decode("", ""))
        // Parts "1080" and "720" give 1.5. A part that is not a number makes toFloat throw
        // NumberFormatException, and a height of 0 yields Infinity or NaN under float division
        // instead of an exception.
        return if (widthHeight != null && widthHeight.size == 2) {
            widthHeight[0].toFloat() / widthHeight[1].toFloat()
        } else
            null
    }


    // Appends every persisted column in declaration order, ending with commentatorList and a
    // closing parenthesis; the bitmap caches and commentUserNames are left out, and null values
    // appear as the text null.
    override fun toString(): String {
        val result = StringBuilder()
        result.append(StringDecoder.decode("", ""))
        result.append(newsId).append("").append("")
        result.append(mediaId).append("").append("")
        result.append(publishTime).append("").append("")
        result.append(linkUrl).append("").append("")
        result.append(title).append("").append("")
        result.append(orgImgUrl).append("").append("")
        result.append(imgUrl).append("").append("")
        result.append(thumbnailUrl).append("").append("")
        result.append(videoUrl).append("").append("")
        result.append(content).append("").append("")
        result.append(mediaName).append("").append("")
        result.append(mediaIcon).append("").append("")
        result.append(contentTotalLength).append("").append("")
        result.append(mediaHomeUrl).append("").append("")
        result.append(type).append("").append("")
        result.append(author).append("").append("")
        result.append(voiceUrl).append("").append("")
        result.append(categoryId).append("").append("")
        result.append(isHot).append("").append("")
        result.append(hotWordFlag).append("").append("")
        result.append(tags).append("").append("")
        result.append(areaKeywords).append("").append("")
        result.append(srcImageWh).append("").append("")
        result.append(isTopic).append("").append("")
        result.append(isRead)
            .append(StringDecoder.decode("", "")).append(readTime)
            .append(StringDecoder.decode("", "")).append(groupType)
            .append(StringDecoder.decode("", "")).append(commentCount)
            .append(StringDecoder.decode("", ""))
        result.append(commentatorList)
        result.append(')')
        return result.toString()
    }

    // Builds the link row from this item's newsId and publishTime plus the given source's id;
    // nothing is written to the database here.
    fun convert(source: NewsShowSource): NewsSourceEntity {
        return NewsSourceEntity(
            newsId,
            source.id,
            publishTime
        )
    }


    // Compares all 29 persisted columns one by one and returns false at the first difference. The
    // in-memory bitmaps and commentUserNames are not compared, so two copies of the same row with
    // different caches are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsEntity) return false

        if (newsId != other.newsId) return false
        if (mediaId != other.mediaId) return false
        if (publishTime != other.publishTime) return false
        if (linkUrl != other.linkUrl) return false
        if (title != other.title) return false
        if (orgImgUrl != other.orgImgUrl) return false
        if (imgUrl != other.imgUrl) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (videoUrl != other.videoUrl) return false
        if (content != other.content) return false
        if (mediaName != other.mediaName) return false
        if (mediaIcon != other.mediaIcon) return false
        if (contentTotalLength != other.contentTotalLength) return false
        if (mediaHomeUrl != other.mediaHomeUrl) return false
        if (type != other.type) return false
        if (author != other.author) return false
        if (voiceUrl != other.voiceUrl) return false
        if (categoryId != other.categoryId) return false
        if (isHot != other.isHot) return false
        if (hotWordFlag != other.hotWordFlag) return false
        if (tags != other.tags) return false
        if (areaKeywords != other.areaKeywords) return false
        if (srcImageWh != other.srcImageWh) return false
        if (isTopic != other.isTopic) return false
        if (isRead != other.isRead) return false
        if (readTime != other.readTime) return false
        if (groupType != other.groupType) return false
        if (commentCount != other.commentCount) return false
        if (commentatorList != other.commentatorList) return false

        return true
    }

    // Combines the same 29 columns that equals checks, so equal objects share a hash. Each step
    // multiplies the running value by 31 and adds the next field's hash, taking Int fields as they
    // are and null as 0; overflow wraps silently. For example, newsId 1 gives 1, then mediaId 2
    // gives 31*1+2=33.
    override fun hashCode(): Int {
        var result = newsId.hashCode()
        result = 31 * result + mediaId.hashCode()
        result = 31 * result + publishTime.hashCode()
        result = 31 * result + (linkUrl?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (orgImgUrl?.hashCode() ?: 0)
        result = 31 * result + (imgUrl?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (mediaName?.hashCode() ?: 0)
        result = 31 * result + (mediaIcon?.hashCode() ?: 0)
        result = 31 * result + contentTotalLength
        result = 31 * result + (mediaHomeUrl?.hashCode() ?: 0)
        result = 31 * result + type
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + (voiceUrl?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + isHot
        result = 31 * result + hotWordFlag
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (areaKeywords?.hashCode() ?: 0)
        result = 31 * result + (srcImageWh?.hashCode() ?: 0)
        result = 31 * result + isTopic
        result = 31 * result + (isRead?.hashCode() ?: 0)
        result = 31 * result + (readTime?.hashCode() ?: 0)
        result = 31 * result + (groupType?.hashCode() ?: 0)
        result = 31 * result + (commentCount?.hashCode() ?: 0)
        result = 31 * result + (commentatorList?.hashCode() ?: 0)
        return result
    }


    /**
     * 判断是否有图片
     */
    val isHasImage: Boolean get() {
        // True when any of the three image URLs is non-empty; TextUtils.isEmpty treats null and ""
        // alike, so a string of only spaces still counts as an image.
        return !TextUtils.isEmpty(imgUrl) || !TextUtils.isEmpty(orgImgUrl) || !TextUtils.isEmpty(
            thumbnailUrl
        )
    }

    /**
     * 判断是否又视频或者音频
     */
    val isHasMedia: Boolean get() {
        // Applies the same emptiness rule as isHasImage to the video and audio URLs.
        return !TextUtils.isEmpty(videoUrl) || !TextUtils.isEmpty(voiceUrl)
    }

    fun isVideo(): Boolean {
        return !TextUtils.isEmpty(videoUrl)
    }

    val isVoice: Boolean get() {
        return !TextUtils.isEmpty(voiceUrl)
    }

    // Falls back to the audio icon whenever videoUrl is empty, including when neither URL is set,
    // so isHasMedia decides whether any icon applies.
    val mediaIconRes: Int get() {
        return if (isVideo()) {
            R.drawable.svg_play
        } else {
            R.drawable.svg_audio_frequency_list
        }
    }

    // Mirrors mediaIconRes for the label: the video string when videoUrl is non-empty, the audio
    // string in every other case.
    fun getMediaTypeName(): Int {
        return if (!TextUtils.isEmpty(videoUrl)) {
            R.string.blood_pressure_Video
        } else {
            R.string.blood_pressure_Audio
        }
    }


}
