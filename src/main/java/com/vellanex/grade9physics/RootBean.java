/*
 * Builds one root from a root element, with one ChannelBean for each direct channel child in
 * document order. Global.channelid counts channels in that order.
 */
package com.vellanex.grade9physics;

import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * One root of the content: its channels.
 */
public class RootBean {
	private ArrayList<ChannelBean> rootchannelBeans = new ArrayList<ChannelBean>();

	public RootBean(Element root) {
		for (Element channel : GlobalApplicationClass.children(root, "channel")) {
			rootchannelBeans.add(new ChannelBean(channel));
		}
	}

	public ArrayList<ChannelBean> getRootchannelBeans() {
		return rootchannelBeans;
	}
}
