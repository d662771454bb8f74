/*
 * ExpandableTextView.onMeasure posts this task so it runs after layout has assigned sizes; it then
 * records heightOffset as the container height minus the content text view height.
 */
package com.telribex.gamers.widget;

class ExpandLayoutTask implements Runnable {

    final ExpandableTextView view;

    ExpandLayoutTask(ExpandableTextView view) {
        this.view = view;
    }


    @Override
    public void run() {
        // Reserve height offset
        view.heightOffset = view.getHeight() - view.contentView.getHeight();
    }
}
