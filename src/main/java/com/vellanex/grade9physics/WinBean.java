package com.vellanex.grade9physics;

import java.util.ArrayList;

/**
 * The selected subject: appobj holds its modules.
 */
public class WinBean {
	public ArrayList<AppBean> appobj = new ArrayList<AppBean>();
}
