/*
 * Binds the user's published topics into swipeable rows, each a SlidingButtonView with close and
 * delete buttons. Clicks reach an ItemActionListener with the row's current layout position. The
 * close and delete buttons only report while their row's sliding button is open, and a tap on the
 * content of an open row just closes it. The adapter registers itself as every row's slide
 * listener and closes the row held in openedButton when a slide starts on another row.
 */
package com.dranevel.yuanwang.ui.tiezi.mytopic.publish;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.MyPublishBean;
import com.dranevel.yuanwang.widget.SlidingButtonView;
import com.luck.picture.lib.tools.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;

public class PublishAdapter extends BaseRecyclerAdapter<MyPublishBean.ContentBean> implements
    SlidingButtonView.SlidingButtonListener {

  /**
   * Row whose menu is tracked as open; null means none is tracked.
   */
  private SlidingButtonView openedButton = null;
  /**
   * Must be set before any click is handled, since the click handlers call it without a null
   * check.
   */
  private ItemActionListener listener;

  public void setListener(ItemActionListener listener) {
    this.listener = listener;
  }

  @Override public int getItemLayoutId() {
    return R.layout.item_mytopic_publish;
  }

  @Override public BaseViewHolder2 createViewHolder(View v) {
    return new PublishViewHolder(v);
  }

  @Override public void bindViewHolder(BaseViewHolder2 holder, int position,
      List<MyPublishBean.ContentBean> data) {
    final PublishViewHolder viewHolder = (PublishViewHolder) holder;
    // Rows are recycled, so a reused row whose menu was left open is closed before new data is
    // shown.
    if (viewHolder.slidingButton.getOpen()) {
      viewHolder.slidingButton.close();
    }
    // Stretches the content to the full screen width on every bind.
    viewHolder.contentLayout.getLayoutParams().width = ScreenUtils.getScreenWidth(context);
    viewHolder.btnDelete.setOnClickListener(v -> handleDeleteClick(viewHolder, v));
    viewHolder.btnClose.setOnClickListener(v -> handleCloseClick(viewHolder, v));
    viewHolder.contentLayout.setOnClickListener(v -> handleItemClick(viewHolder, v));
    MyPublishBean.ContentBean b = data.get(position);
    viewHolder.contentText.setText(b.getContent());
    // Timeline is parsed as seconds; a non-numeric value makes Long.parseLong throw
    // NumberFormatException.
    viewHolder.dayText.setText("" + formatDay(Long.parseLong(b.getTimeline())));
    viewHolder.monthText.setText(formatMonth(Long.parseLong(b.getTimeline())) + "月");
    viewHolder.titleText.setText(b.getTitle());
    // Any is_over value other than "1" or "0" leaves both views as the previous binding of this
    // recycled row set them.
    if ("1".equals(b.getIs_over())) {
      viewHolder.btnClose.setVisibility(View.GONE);
      viewHolder.statusText.setVisibility(View.GONE);
    } else if ("0".equals(b.getIs_over())) {
      viewHolder.btnClose.setVisibility(View.VISIBLE);
      viewHolder.statusText.setVisibility(View.VISIBLE);
    }
  }

  private String formatDay(long timeStamp) {
    // Seconds are scaled to milliseconds, e.g. timeline 1700000000 becomes 1700000000000, and the
    // day is rendered in the default time zone.
    return new SimpleDateFormat("dd").format(new Date(timeStamp * 1000L));
  }

  private String formatMonth(long timeStamp) {
    return new SimpleDateFormat("MM").format(new Date(timeStamp * 1000L));
  }

  private void handleCloseClick(PublishViewHolder viewHolder, View v) {
    if (viewHolder.slidingButton.getOpen()) {
      // Read at click time, so the position reflects the row's current place rather than the one
      // it had when bound.
      int pos = viewHolder.getLayoutPosition();
      listener.onCloseClick(v, pos);
    }
  }

  private void handleDeleteClick(PublishViewHolder viewHolder, View v) {
    if (viewHolder.slidingButton.getOpen()) {
      int pos = viewHolder.getLayoutPosition();
      listener.onDeleteClick(v, pos);
    }
  }

  private void handleItemClick(PublishViewHolder viewHolder, View v) {
    // A tap on an open row only closes its menu; the listener hears of the tap only when the row
    // is closed.
    if (viewHolder.slidingButton.getOpen()) {
      viewHolder.slidingButton.close();
    } else {
      int pos = viewHolder.getLayoutPosition();
      listener.onItemClick(v, pos);
    }
  }

  @Override public void onSlideOpen(View view) {

  }

  @Override public void onSlideStart(SlidingButtonView view) {
    // Starting to slide a row other than the tracked one closes the tracked one first.
    if (hasOpenedMenu() && openedButton != view) {
      closeOpenedMenu();
    }
  }

  public void closeOpenedMenu() {
    if (openedButton != null) {
      openedButton.close();
    }
    // Cleared even when already null, so hasOpenedMenu reports false afterwards.
    openedButton = null;
  }

  public Boolean hasOpenedMenu() {
    if (openedButton != null) {
      return true;
    }
    return false;
  }

  public interface ItemActionListener {
    void onItemClick(View view, int position);

    void onDeleteClick(View view, int position);

    void onCloseClick(View view, int position);
  }

  class PublishViewHolder extends BaseViewHolder2 {
    TextView btnClose;
    TextView btnDelete;
    TextView dayText;
    TextView monthText;
    TextView titleText;
    TextView contentText;
    TextView statusText;
    RelativeLayout contentLayout;
    SlidingButtonView slidingButton;

    public PublishViewHolder(View itemView) {
      super(itemView);
      btnClose = itemView.findViewById(R.id.btn_edit);
      btnDelete = itemView.findViewById(R.id.btn_delete);
      dayText = itemView.findViewById(R.id.day);
      monthText = itemView.findViewById(R.id.month);
      titleText = itemView.findViewById(R.id.title);
      contentText = itemView.findViewById(R.id.content);
      statusText = itemView.findViewById(R.id.status);
      contentLayout = itemView.findViewById(R.id.content_layout);
      slidingButton = itemView.findViewById(R.id.sb);
      // Every holder reports its slides to this adapter, which is what lets onSlideStart close
      // other rows.
      slidingButton.setSlidingButtonListener(PublishAdapter.this);
    }
  }
}
