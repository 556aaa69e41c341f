package com.app.shanghai.metro.ui.scan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.widget.scan.APTextureView;
import com.app.shanghai.metro.widget.scan.BaseScanTopView;

/**
 * 扫码界面：相机预览和其上的扫码框（参数取自 arguments，交给 ScanTopViewFactory）
 */
public class ScanFragment extends Fragment {
    @BindView(R.id.surfaceview)
    APTextureView mSurfaceView;
    @BindView(R.id.viewContainer)
    RelativeLayout mTopViewContainer;
    private Unbinder mUnBinder;
    private BaseScanTopView mScanTopView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scan_fragment, container, false);
        mUnBinder = ButterKnife.bind(this, view);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mScanTopView = new ScanTopViewFactory().getScanTopView(getActivity(), args);
        mTopViewContainer.addView(mScanTopView, -1, -1);
        mScanTopView.onInitCamera();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mScanTopView.onDestroy();
        mUnBinder.unbind();
    }
}
