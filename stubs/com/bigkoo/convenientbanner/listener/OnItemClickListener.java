/*
 * Stand-in for ConvenientBanner's com.bigkoo.convenientbanner.listener.OnItemClickListener (the
 * library is not served here; the banner view itself is the project's
 * com.zenvito.agent.ui.widget.ConvenientBanner). Receives the position of the tapped banner page.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
