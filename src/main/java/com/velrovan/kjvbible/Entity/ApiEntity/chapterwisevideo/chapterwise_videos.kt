package com.velrovan.kjvbible.Entity.ApiEntity.chapterwisevideo

/** The server's answer to chapterwise_videos: result "1" and every video, each field Base64-encoded. */
data class chapterwise_videos(val result: String?, val data: List<Data>?) {
    /** One video of a chapter (book_num and chapter_id count from 0, as the Bible tables do). */
    data class Data(
        val book_num: String,
        val chapter_id: String,
        val id: String,
        val version_id: String,
        val videoDuration: String,
        val video_name: String,
        val video_thumbimage: String,
        val video_url: String,
        val videouploadtype: String
    )
}
