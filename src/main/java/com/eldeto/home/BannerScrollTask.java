/*
 * Advances the net-value pager by one page per run and wraps from the last page to the first. Once
 * fewer than two views remain, it shuts down the activity's net-value timer.
 */
package com.eldeto.home;

/**
 * 滚动任务
 */
class BannerScrollTask implements Runnable {

    final AutoScrollRunner parent;

    BannerScrollTask(AutoScrollRunner pparent) {
        parent = pparent;
    }

    @Override
    public void run() {
        if (parent.activity.netvalueViews == null || parent.activity.netvalueViews.size() < 2) {
            // 图片个数小于2则取消滚动
            if (parent.activity.netvalueTimer != null) {
                // Clearing the field makes the null check above skip a second shutdown.
                parent.activity.netvalueTimer.shutdown();
                parent.activity.netvalueTimer = null;
            }
        } else if (parent.activity.topPageIndex == 0) {
            // 图片空闲状态下才进行下一张图片滚动
            int index = parent.activity.netvaluePager.getCurrentItem();
            // This only runs while topPageIndex, the scroll state written by
            // HomePageChangeListener, is 0 (idle). For example, with 3 views item 2 goes to 0 and
            // item 1 goes to 2.
            parent.activity.netvaluePager.setCurrentItem(
                    index == parent.activity.netvalueViews.size() - 1 ? 0 : index + 1);
        }
    }

}
