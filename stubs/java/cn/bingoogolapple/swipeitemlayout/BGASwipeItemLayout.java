// Stand-in for BGASwipeItemLayout (cn.bingoogolapple.swipeitemlayout), which no registry serves:
// a row whose first child is the bottom view (the actions, kept at the right edge) and whose
// second child is the top view (the content, filling the row). Dragging the top view to the left
// opens the row and shows the bottom view; dragging back, or close(), closes it. The delegate is
// told when the row starts to open, is opened and is closed (after the change, not within it).
package cn.bingoogolapple.swipeitemlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class BGASwipeItemLayout extends FrameLayout {

    private BGASwipeItemLayoutDelegate mDelegate;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mStartOffset;
    private boolean mDragging;
    /** 顶部视图向左移开的距离，0 为关闭，等于底部视图宽度为打开 */
    private float mOffset;
    private boolean mOpened;
    private ValueAnimator mAnimator;

    public BGASwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(BGASwipeItemLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    private View getBottomView() {
        return getChildAt(0);
    }

    private View getTopView() {
        return getChildAt(1);
    }

    private int getOpenedOffset() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            int width = right - left;
            int bw = bottomView.getMeasuredWidth();
            bottomView.layout(width - getPaddingRight() - bw, bottomView.getTop(), width - getPaddingRight(), bottomView.getBottom());
        }
        applyOffset(mOpened ? getOpenedOffset() : Math.min(mOffset, getOpenedOffset()));
    }

    private void applyOffset(float offset) {
        mOffset = offset;
        View topView = getTopView();
        if (topView != null) {
            topView.setTranslationX(-offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mStartOffset = mOffset;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    startDrag();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mStartOffset = mOffset;
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    startDrag();
                    // 拖动不再算点击
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    float offset = mStartOffset - (ev.getX() - mDownX);
                    applyOffset(Math.max(0, Math.min(getOpenedOffset(), offset)));
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (mOffset > getOpenedOffset() / 2f) {
                        openWithAnim();
                    } else {
                        closeWithAnim();
                    }
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startDrag() {
        mDragging = true;
        getParent().requestDisallowInterceptTouchEvent(true);
        if (mStartOffset == 0 && mDelegate != null) {
            mDelegate.onBGASwipeItemLayoutStartOpen(this);
        }
    }

    private void openWithAnim() {
        animateTo(getOpenedOffset(), true);
    }

    public void closeWithAnim() {
        animateTo(0, false);
    }

    public void close() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        applyOffset(0);
        setOpened(false);
    }

    private void animateTo(float target, final boolean open) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled) {
                    setOpened(open);
                }
            }
        });
        mAnimator.start();
    }

    /** 状态变化后再通知代理（代理可能在回调里遍历并关闭其他行） */
    private void setOpened(final boolean opened) {
        if (mOpened == opened) {
            return;
        }
        mOpened = opened;
        if (mDelegate != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mDelegate != null && mOpened == opened) {
                        if (opened) {
                            mDelegate.onBGASwipeItemLayoutOpened(BGASwipeItemLayout.this);
                        } else {
                            mDelegate.onBGASwipeItemLayoutClosed(BGASwipeItemLayout.this);
                        }
                    }
                }
            });
        }
    }

    public interface BGASwipeItemLayoutDelegate {

        void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout);

        void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout);

        void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout);
    }
}
