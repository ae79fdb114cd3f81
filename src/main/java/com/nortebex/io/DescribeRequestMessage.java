package com.nortebex.io;

import com.nortebex.util.ProtocolUtils;

import java.io.IOException;

public final class DescribeRequestMessage extends RequestMessage {

	/**
	 * Returns the list of legal response MessageTypes from issuing an 'D'escribe for a 
	 * statement. This is returned in the first command response.
	 *
	 */
	public static final MessageType[] LEGAL_RESPONSE_STEP1 = new MessageType[] {
			MessageType.ParameterDescription, };
	
	/**
	 * Returns the list of legal response MessageTypes from issuing an 'D'escribe for a 
	 * statement. This is returned after the ParameterDescription has been returned.
	 *
	 */
	public static final MessageType[] LEGAL_RESPONSES_STEP2 = new MessageType[] {
			MessageType.RowDescription, MessageType.NoData, };

	private String m_name;

	private boolean m_isPortal;

	/**
	 * 
	 * 
	 * @param isPortal -
	 *            true if describing a portal, false when describing a statement.
	 * @param name -
	 *            name of portal or statement.
	 */
	public DescribeRequestMessage(boolean isPortal, String name) {
		m_isPortal = isPortal;
		m_name = name;
	}

	@Override
	protected void send(VStream vStream) throws IOException {

		vStream.SendChar('D'); // Describe

		byte[] nameBytes = ProtocolUtils.encodeUTF8(m_name);

		vStream.SendInteger4(4 + 1 + nameBytes.length + 1); // length
		vStream.SendChar(m_isPortal ? 'P' : 'S'); // Portal or Statement
		vStream.Send(nameBytes);
		vStream.SendChar(0); // null terminate the string

	}

	@Override
	public MessageType getType() {
		return MessageType.Describe;
	}

	@Override
	public Object[] getDebugInfo() {
		Object results[] = new Object[3];
		results[0] = getType();
		results[1] = m_isPortal ? "P" : "S";
		results[2] = "Name: " + ((m_name.equals("")) ? "<unnamed>" : m_name);
		return results;
	}
}
