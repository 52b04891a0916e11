package com.fentatia.player.id3;

/**
 * The Class TextFrameId3Tag.
 */
public class TextFrameId3Tag extends Id3Tag {

	/** The id. */
	private static String ID = "TXXX";

	/**
	 * Instantiates a new text frame id3 tag.
	 *
	 * @param textData
	 *            the text data
	 */
	public TextFrameId3Tag(String textData) {
		// The text is stored as given; no trimming or null check happens here.
		super(ID, textData);
	}

	/**
	 * Gets the text.
	 *
	 * @return the text
	 */
	public String getText() {
		// The constructor only stores a String, so this cast holds.
		return (String) getData();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.fentatia.player.id3.Id3Tag#visit(com.fentatia.player.id3.Id3TagVisitor)
	 */
	@Override
	public void visit(Id3TagVisitor visitor) {
		// Dispatches to the TXXX overload of the visitor.
		visitor.tag(this);
	}

}
