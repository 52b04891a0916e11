package com.fentatia.player.id3;

/**
 * The Class Id3TagVisitor.
 */
public class Id3TagVisitor {

    /**
     * Generic tag.
     *
     * @param tag
     *            the tag
     */
    public void genericTag(Id3Tag tag) {
    }

    /**
     * Tag.
     *
     * @param tag
     *            the tag
     */
    public void tag(PrivateFrameId3Tag tag) {
    }

    /**
     * Tag.
     *
     * @param tag
     *            the tag
     */
    public void tag(TextFrameId3Tag tag) {
    }

    /**
     * Tag.
     *
     * @param tag
     *            the tag
     */
    public void tag(NielsenID3Tag tag) {
    }


    /**
     * Tag.
     *
     * @param tag
     *            the tag
     */
    public void tag(TIT2Id3Tag tag) {
    }

}
