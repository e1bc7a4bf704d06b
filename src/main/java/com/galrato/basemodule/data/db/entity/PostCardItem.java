/*
 * Holds one card item for the Room table post_card_item. Some fields are persisted columns; the
 * video and third-party-link fields are marked @Ignore, so Room neither stores nor loads them and
 * they live only in memory. The component1 to component16 accessors return the sixteen fields in
 * the order of the full constructor's arguments, while the getX accessors turn a null Integer
 * column into 0. equals and hashCode both cover the same sixteen fields, so items that compare
 * equal also hash alike in sets and maps.
 */
package com.galrato.basemodule.data.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "post_card_item")
public class PostCardItem {

    /**
     * With autoGenerate, an id of 0 on insert is treated as unset, and SQLite assigns the next row
     * id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "item_id")
    private int id;
    @ColumnInfo(name = "img")
    private String img;
    @ColumnInfo(name = "text")
    private String text;
    /**
     * The path field is stored in a column named th, so any query on it must use th.
     */
    @ColumnInfo(name = "th")
    private String path;
    /**
     * index, tag and type are boxed Integer so their columns can hold null; the matching getters
     * report null as 0.
     */
    @ColumnInfo(name = "item_index")
    private Integer index;
    @ColumnInfo(name = "item_tag")
    private Integer tag;
    @ColumnInfo(name = "img_desc")
    private String imgDesc;
    @ColumnInfo(name = "type")
    private Integer type;
    /**
     * This and every field below has no column, so its value is dropped whenever the item is
     * written to the table and read back.
     */
    @Ignore
    private String thumb; //视频缩略图地址
    @Ignore
    private String width; //视频宽度
    @Ignore
    private String height; //视频高度
    @Ignore
    private String videoUrl; //视频播放地址
    @Ignore
    private String videoId; //视频ID标识
    @Ignore
    private String videoPath; //视频路径
    @Ignore
    private int linkType; //第三方链接类型
    @Ignore
    private String linkUrl;  //第三方链接地址

    public PostCardItem() {
    }

    /**
     * Room ignores this constructor. It sets only text and img and leaves every other field null
     * or 0.
     */
    @Ignore
    public PostCardItem(String text, String img) {
        this.text = text;
        this.img = img;
    }

    /**
     * Sets all sixteen fields, including the ones with no column. The int arguments for index, tag
     * and type are autoboxed, so this path never leaves them null.
     */
    public PostCardItem(int id, String img, String text, String path, int index, int tag, String imgDesc, int type, String thumb, String width, String height, String videoUrl, String videoId, String videoPath, int linkType, String linkUrl) {
        this.id = id;
        this.img = img;
        this.text = text;
        this.path = path;
        this.index = index;
        this.tag = tag;
        this.imgDesc = imgDesc;
        this.type = type;
        this.thumb = thumb;
        this.width = width;
        this.height = height;
        this.videoUrl = videoUrl;
        this.videoId = videoId;
        this.videoPath = videoPath;
        this.linkType = linkType;
        this.linkUrl = linkUrl;
    }

    /**
     * Each componentN accessor returns the Nth argument of the full constructor: component1 is id
     * and component16 is linkUrl.
     */
    public String component10() {
        return width;
    }

    public String component11() {
        return height;
    }

    public String component12() {
        return videoUrl;
    }

    public String component13() {
        return videoId;
    }

    public String component14() {
        return videoPath;
    }

    public int component15() {
        return linkType;
    }

    public String component16() {
        return linkUrl;
    }

    /**
     * Widens the int id to long.
     */
    public long component1() {
        return id;
    }

    public String component2() {
        return img;
    }

    public String component3() {
        return text;
    }

    public String component4() {
        return path;
    }

    /**
     * Unboxes index with no fallback, so index must be set before this is called; getIndex maps
     * null to 0 instead. component6 and component8 behave the same way for tag and type.
     */
    public int component5() {
        return index;
    }

    public int component6() {
        return tag;
    }

    public String component7() {
        return imgDesc;
    }

    public int component8() {
        return type;
    }

    public String component9() {
        return thumb;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Compares getClass rather than using instanceof, so an instance of a subclass never
        // equals a plain PostCardItem.
        if (obj == null || getClass() != obj.getClass())
            return false;
        PostCardItem other = (PostCardItem) obj;
        // Objects.equals treats two null Integers as equal, but null and 0 as different. So two
        // items whose getIndex both return 0 can still be unequal.
        if (!Objects.equals(index, other.index))
            return false;
        if (!Objects.equals(tag, other.tag))
            return false;
        if (!Objects.equals(type, other.type))
            return false;
        if (linkType != other.linkType)
            return false;
        if (id != other.id)
            return false;
        // Each String field is compared null-safely: both null counts as a match, and exactly one
        // null counts as a difference.
        if (img != null ? !img.equals(other.img) : other.img != null)
            return false;
        if (text != null ? !text.equals(other.text) : other.text != null)
            return false;
        if (path != null ? !path.equals(other.path) : other.path != null)
            return false;
        if (imgDesc != null ? !imgDesc.equals(other.imgDesc) : other.imgDesc != null)
            return false;
        if (thumb != null ? !thumb.equals(other.thumb) : other.thumb != null)
            return false;
        if (width != null ? !width.equals(other.width) : other.width != null)
            return false;
        if (height != null ? !height.equals(other.height) : other.height != null)
            return false;
        if (videoUrl != null ? !videoUrl.equals(other.videoUrl) : other.videoUrl != null)
            return false;
        if (videoId != null ? !videoId.equals(other.videoId) : other.videoId != null)
            return false;
        if (videoPath != null ? !videoPath.equals(other.videoPath) : other.videoPath != null)
            return false;
        return linkUrl != null ? linkUrl.equals(other.linkUrl) : other.linkUrl == null;

    }

    public String getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getImgDesc() {
        return imgDesc;
    }

    /**
     * A null column comes back as 0, so a caller cannot tell an unset index from an index of 0.
     */
    public Integer getIndex() {
        return index == null ? 0 : index;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPath() {
        return path;
    }

    public Integer getTag() {
        return tag == null ? 0 : tag;
    }

    public String getText() {
        return text;
    }

    public String getThumb() {
        return thumb;
    }

    public Integer getType() {
        return type == null ? 0 : type;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWidth() {
        return width;
    }

    @Override
    public int hashCode() {
        // Starts from id and folds in each field with multiplier 31, adding 0 for a null field.
        // For example, id 1 with img null gives 31*1+0 = 31 before text is mixed in.
        int result = id;
        result = 31 * result + (img != null ? img.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (path != null ? path.hashCode() : 0);
        // A boxed Integer contributes its own value, and null contributes 0. Null and 0 therefore
        // hash alike even though equals tells them apart, which hashCode allows.
        result = 31 * result + (index != null ? index : 0);
        result = 31 * result + (tag != null ? tag : 0);
        result = 31 * result + (imgDesc != null ? imgDesc.hashCode() : 0);
        result = 31 * result + (type != null ? type : 0);
        result = 31 * result + (thumb != null ? thumb.hashCode() : 0);
        result = 31 * result + (width != null ? width.hashCode() : 0);
        result = 31 * result + (height != null ? height.hashCode() : 0);
        result = 31 * result + (videoUrl != null ? videoUrl.hashCode() : 0);
        result = 31 * result + (videoId != null ? videoId.hashCode() : 0);
        result = 31 * result + (videoPath != null ? videoPath.hashCode() : 0);
        result = 31 * result + linkType;
        result = 31 * result + (linkUrl != null ? linkUrl.hashCode() : 0);
        return result;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgDesc(String imgDesc) {
        this.imgDesc = imgDesc;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so an unset index appears as null here even though getIndex would
        // report 0.
        return "PostCardItem(id=" + id + ", img=" + img + ", text=" + text + ", path=" + path + ", index=" + index + ", tag=" + tag + ", imgDesc=" + imgDesc + ", type=" + type + ", thumb=" + thumb + ", width=" + width + ", height=" + height + ", videoUrl=" + videoUrl + ", videoId=" + videoId + ", videoPath=" + videoPath + ", linkType=" + linkType + ", linkUrl=" + linkUrl + ")";
    }
}
