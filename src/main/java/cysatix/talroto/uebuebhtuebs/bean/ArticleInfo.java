/*
 * Holds one article as ten immutable string fields, with value equality over all of them. A mask
 * constructor fills unset fields with empty strings, and the no-argument constructor uses it to
 * build an article whose every field is empty.
 */
package cysatix.talroto.uebuebhtuebs.bean;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

/**
 * 文章信息
 */
public final class ArticleInfo {
    /**
     * All ten fields are final and public; only four have getters, and the rest are read directly.
     */
    public final String title;
    public final String subtitle;
    public final String url;
    public final String imageUrl;
    public final String author;
    public final String source;
    public final String category;
    public final String tags;
    public final String summary;
    public final String content;

    /**
     * 默认的空文章
     */
    public ArticleInfo() {
        // 1023 sets all ten mask bits (1 through 512), so every field becomes an empty string
        // rather than the passed nulls.
        this(null, null, null, null, null,
                null, null, null, null, null, 1023, null);
    }

    /**
     * 文章信息构造
     *
     * @param title    标题
     * @param subtitle 副标题
     * @param url      文章链接
     * @param imageUrl 图片链接
     * @param author   作者
     * @param source   来源
     * @param category 类型
     * @param tags     标签
     * @param content  内容
     * @param summary  简述
     */
    public ArticleInfo(String title, String subtitle, String url, String imageUrl,
                       String author, String source, String category, String tags,
                       String summary, String content) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Values are stored as given, null included; only the mask constructor swaps in defaults.
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.imageUrl = imageUrl;
        this.author = author;
        this.source = source;
        this.category = category;
        this.tags = tags;
        this.summary = summary;
        this.content = content;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Each bit of mask stands for one parameter in declaration order, 1 for title up to 512 for
     * content, and a set bit replaces that argument with an empty string. The marker parameter
     * only sets this signature apart and is never read.
     */
    public ArticleInfo(String title, String subtitle, String url, String imageUrl, String author,
                       String source, String category, String tags, String summary, String content,
                       int mask, kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
        // Example: mask 5 (bits 1 and 4) blanks title and url and keeps the other eight arguments.
        this((mask & 1) != 0 ? "" : title,
                (mask & 2) != 0 ? "" : subtitle,
                (mask & 4) != 0 ? "" : url,
                (mask & 8) != 0 ? "" : imageUrl,
                (mask & 16) != 0 ? "" : author,
                (mask & 32) != 0 ? "" : source,
                (mask & 64) != 0 ? "" : category,
                (mask & 128) != 0 ? "" : tags,
                (mask & 256) != 0 ? "" : summary,
                (mask & 512) == 0 ? content : "");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleInfo)) {
            return false;
        }
        ArticleInfo that = (ArticleInfo) obj;
        // Intrinsics.areEqual treats two nulls as equal, so articles with null fields still
        // compare without error.
        return Intrinsics.areEqual(this.title, that.title) &&
                Intrinsics.areEqual(this.subtitle, that.subtitle) &&
                Intrinsics.areEqual(this.url, that.url) &&
                Intrinsics.areEqual(this.imageUrl, that.imageUrl) &&
                Intrinsics.areEqual(this.author, that.author) &&
                Intrinsics.areEqual(this.source, that.source) &&
                Intrinsics.areEqual(this.category, that.category) &&
                Intrinsics.areEqual(this.tags, that.tags) &&
                Intrinsics.areEqual(this.summary, that.summary) &&
                Intrinsics.areEqual(this.content, that.content);
    }

    @Override
    public int hashCode() {
        // Combines the field hashes in declaration order with multiplier 31; each field must be
        // non-null here, since a null field throws NullPointerException.
        int result = title.hashCode();
        result = result * 31 + subtitle.hashCode();
        result = result * 31 + url.hashCode();
        result = result * 31 + imageUrl.hashCode();
        result = result * 31 + author.hashCode();
        result = result * 31 + source.hashCode();
        result = result * 31 + category.hashCode();
        result = result * 31 + tags.hashCode();
        result = result * 31 + summary.hashCode();
        result = result * 31 + content.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Joins every field in declaration order, each one preceded by a piece returned from
        // StringDecryptor.decrypt, and closes with ')'. Null fields appear as the text null.
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                this.title +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                this.subtitle +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                this.url +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                this.imageUrl +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                this.author +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                this.source +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                this.category +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                this.tags +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                this.summary +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                this.content +
                ')';
    }

}
