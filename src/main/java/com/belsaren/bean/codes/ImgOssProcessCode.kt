package com.belsaren.bean.codes

/**
 * The value begins with "?", so append it only to URLs that have no query string yet.
 */
object ImgOssProcessCode {

    /**
     * Q: quality 图片压缩质量 Q_50 50%
     * format: 图片格式 RESULT RESULT_FORMAT webp 转成webp格式
     */
    const val OSS_PROCESS_QUALITY_50_IMG = "?x-oss-process=image/quality,Q_50/format,webp"
}
