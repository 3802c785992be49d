package common

interface ThumbnailHost {
    val logTag: String
}
