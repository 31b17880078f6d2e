package com.ck.consumer_app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Fragment 基类：initView 创建布局，视图创建后 initData 填充数据。
 * 自己重写 onCreateView 的 Fragment 在那里自行 ButterKnife.bind，
 * 其余的（如 OrdersBjzFragment）由这里在 initData 之前绑定。
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        // Binding happens here only if the subclass does not declare its own onCreateView, so
        // views are never bound twice.
        if (!bindsItself()) {
            ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs after onCreateView has returned, so the bound views are already set.
        initData();
    }

    /**
     * 创建 Fragment 的布局
     */
    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 视图和控件绑定完成后加载数据
     */
    protected abstract void initData();

    /**
     * 重写了 onCreateView 的 Fragment 会自己调用 ButterKnife.bind，避免重复绑定
     */
    private boolean bindsItself() {
        // getDeclaredMethod sees only methods declared on the concrete class. An onCreateView
        // declared in an intermediate class is not found, so its subclasses are bound here too.
        try {
            getClass().getDeclaredMethod("onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    public void toast(CharSequence charSequence) {
        // getActivity() is null once the fragment is detached, so call this only while attached.
        Toast.makeText(getActivity(), charSequence, Toast.LENGTH_SHORT).show();
    }
}
