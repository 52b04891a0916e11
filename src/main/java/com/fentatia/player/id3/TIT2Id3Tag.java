package com.fentatia.player.id3;

/**
 * The Class TIT2Id3Tag.
 */
public class TIT2Id3Tag extends Id3Tag {

    /** The Constant ID. */
    private static final String ID = "TIT2";

    /**
     * Instantiates a new TIT 2 id 3 tag.
     *
     * @param extra
     *            the extra value
     */
    public TIT2Id3Tag(String extra) {
        super(ID, extra);
    }

    /**
     * Instantiates a new TIT2 id3 tag from the raw frame data.
     *
     * @param rawExtra
     *            the raw frame data
     */
    public TIT2Id3Tag(byte[] rawExtra) {
        // Raw frame bytes are turned into text before storing, so getExtraValue always finds a
        // String.
        super(ID, getTrimmedFrameData(rawExtra));
    }

    /**
     * Trims a null byte on the end, if it's there.
     *
     * @param rawExtra
     *            the raw frame data
     *
     * @return the frame data as a string
     */
    private static String getTrimmedFrameData(byte[] rawExtra) {
        // A null array throws NullPointerException here.
        int length = rawExtra.length;
        // An empty frame yields an empty string instead of failing on the last-byte check below.
        if (length == 0) {
            return "";
        }
        // Only one trailing zero byte is dropped; for bytes {65, 66, 0} the result is "AB", while
        // {65, 0, 0} keeps one zero as "A\0". Decoding uses the platform default charset.
        if ((rawExtra[length - 1]) == 0) {
            return new String(rawExtra, 0, length - 1);
        } else {
            return new String(rawExtra);
        }
    }

    /**
     * Gets the extra value.
     *
     * @return the extra value
     */
    public String getExtraValue() {
        // Both constructors store a String, so this cast cannot fail.
        return (String) getData();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.fentatia.player.id3.Id3Tag#visit(com.fentatia.player.id3.Id3TagVisitor)
     */
    @Override
    public void visit(Id3TagVisitor visitor) {
        // Dispatches to the TIT2 overload of the visitor.
        visitor.tag(this);
    }

}
