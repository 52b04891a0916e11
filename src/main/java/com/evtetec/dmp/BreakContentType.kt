package com.evtetec.dmp

/**
 * Kind of content a playlist entry holds.
 *
 * @property MainContent the main content of the stream.
 * @property AdServiceContent content inserted by the ad service.
 * @property AuxiliaryContent other content surrounding breaks.
 */
enum class BreakContentType {
    /**
     * Main content is the stream itself; the other two kinds are inserted around or within breaks.
     */
    MainContent,
    AdServiceContent,
    AuxiliaryContent
}
