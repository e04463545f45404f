// Stand-in for daprlabs' SwipeDeck (com.daprlabs.aaron:cardstack is not served here): a FrameLayout that stacks the adapter's next cards, lets the top card be dragged or flung off left/right (or swiped by code), and reports each swipe with the card's adapter position.
package com.daprlabs.cardstack;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class SwipeDeck extends FrameLayout {

    /**
     * Fixed at three in this stub, while the library's SwipeDeck takes the number of visible cards
     * from a layout attribute; the attributes passed to the constructor are only handed on to
     * FrameLayout.
     */
    private static final int VISIBLE_CARDS = 3;

    public interface SwipeEventCallback {
        void cardSwipedLeft(int position);

        void cardSwipedRight(int position);

        void cardsDepleted();

        void cardActionDown();

        void cardActionUp();
    }

    private Adapter mAdapter;
    private SwipeEventCallback mCallback;
    private int mTopPosition;
    private View mTopCard;
    private boolean mSwiping;
    private boolean mHardwareAcceleration;
    private int mLeftImageId = View.NO_ID;
    private int mRightImageId = View.NO_ID;
    private float mDownX;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A card on its way out finishes first; onCardSwiped shows the cards after it.
            if (!mSwiping) {
                showCards();
            }
        }

        @Override
        public void onInvalidated() {
            showCards();
        }
    };

    public SwipeDeck(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mTopPosition = 0;
        adapter.registerDataSetObserver(mObserver);
        showCards();
    }

    public void setEventCallback(SwipeEventCallback callback) {
        mCallback = callback;
    }

    public void setHardwareAccelerationEnabled(boolean enabled) {
        mHardwareAcceleration = enabled;
    }

    /** Id of a view inside each card that fades in while the card is dragged left. */
    public void setLeftImage(int imageResId) {
        mLeftImageId = imageResId;
    }

    /** Id of a view inside each card that fades in while the card is dragged right. */
    public void setRightImage(int imageResId) {
        mRightImageId = imageResId;
    }

    public void swipeTopCardLeft(int duration) {
        swipeTopCard(false, duration);
    }

    public void swipeTopCardRight(int duration) {
        swipeTopCard(true, duration);
    }

    /** Shows the cards from mTopPosition on, the top card added last so it lies above the rest. */
    private void showCards() {
        removeAllViews();
        mTopCard = null;
        mSwiping = false;
        if (mAdapter == null) {
            return;
        }
        int end = Math.min(mTopPosition + VISIBLE_CARDS, mAdapter.getCount());
        for (int position = end - 1; position >= mTopPosition; position--) {
            View card = mAdapter.getView(position, null, this);
            if (mHardwareAcceleration) {
                card.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            addView(card);
            mTopCard = card;
        }
        if (mTopCard != null) {
            setDragAlpha(mTopCard, 0f);
            mTopCard.setOnTouchListener(new CardTouchListener());
        }
    }

    private void swipeTopCard(final boolean right, int duration) {
        final View card = mTopCard;
        if (card == null || mSwiping) {
            return;
        }
        mSwiping = true;
        float distance = Math.max(getWidth(), card.getWidth()) * 1.5f + 1;
        setDragAlpha(card, right ? 1f : -1f);
        card.animate().translationX(right ? distance : -distance).rotation(right ? 20 : -20)
                .setDuration(duration).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        onCardSwiped(card, right);
                    }
                }).start();
    }

    private void onCardSwiped(View card, boolean right) {
        if (card != mTopCard) {
            return;
        }
        int position = mTopPosition;
        mTopPosition++;
        removeView(card);
        showCards();
        if (mCallback != null) {
            if (right) {
                mCallback.cardSwipedRight(position);
            } else {
                mCallback.cardSwipedLeft(position);
            }
            if (mTopPosition >= mAdapter.getCount()) {
                mCallback.cardsDepleted();
            }
        }
    }

    /** drag < 0 shows the left image, drag > 0 the right one, each by its size (up to 1). */
    private void setDragAlpha(View card, float drag) {
        View left = mLeftImageId != View.NO_ID ? card.findViewById(mLeftImageId) : null;
        View right = mRightImageId != View.NO_ID ? card.findViewById(mRightImageId) : null;
        if (left != null) {
            left.setAlpha(Math.min(1f, Math.max(0f, -drag)));
        }
        if (right != null) {
            right.setAlpha(Math.min(1f, Math.max(0f, drag)));
        }
    }

    private class CardTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View card, MotionEvent event) {
            if (mSwiping) {
                return true;
            }
            float dx = event.getRawX() - mDownX;
            float threshold = Math.max(1, getWidth()) / 3f;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getRawX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (mCallback != null) {
                        mCallback.cardActionDown();
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    card.setTranslationX(dx);
                    card.setRotation(20 * dx / Math.max(1, getWidth()));
                    setDragAlpha(card, dx / threshold);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mCallback != null) {
                        mCallback.cardActionUp();
                    }
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > threshold) {
                        swipeTopCard(dx > 0, 200);
                    } else {
                        card.animate().translationX(0).rotation(0).setDuration(200).start();
                        setDragAlpha(card, 0f);
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}
