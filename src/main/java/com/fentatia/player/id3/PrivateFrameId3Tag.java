package com.fentatia.player.id3;

/**
 * The Class PrivateFrameId3Tag.
 */
public class PrivateFrameId3Tag extends Id3Tag {

    /** The id. */
    public static String ID = "PRIV";

    /** The owner. */
    private final String owner;

    /**
     * Instantiates a new private frame id3 tag.
     *
     * @param owner
     *            the owner
     * @param privateData
     *            the private data
     */
    public PrivateFrameId3Tag(String owner, byte[] privateData) {
        // The frame id is passed up as the tag id, so every private frame shares the same id and
        // is told apart by its owner.
        super(ID, privateData);
        // The owner is kept as given; null is not rejected here.
        this.owner = owner;
    }

    /**
     * Gets the owner.
     *
     * @return the owner
     */
    public String getOwner() {
        return owner;
    }

    /**
     * Gets the private data.
     *
     * @return the private data
     */
    public byte[] getPrivateData() {
        // The cast holds because the constructor only ever passes a byte array as the tag data.
        return (byte[]) getData();
    }

    /*
     * (non-Javadoc)
     * @see
     * com.fentatia.player.id3.Id3Tag#visit(com.fentatia.player.id3.Id3TagVisitor)
     */
    @Override
    public void visit(Id3TagVisitor visitor) {
        // Dispatches to the PRIV overload of the visitor, so a visitor sees this tag through
        // tag(PrivateFrameId3Tag), not genericTag.
        visitor.tag(this);
    }

}
