package com.app.shanghai.metro.ui.bluetooth;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.exception.MetroQrCodeException;

import java.util.List;

import butterknife.ButterKnife;

/**
 * 二维码字段测试：读出当前乘车码的 21 个字段供修改，btn2 按改后的字段重算应用认证码，
 * btn3 把字段作为新的乘车码并以结果码 3 返回
 */
public class testActivity extends Activity {

    EditText edtZhanghuOs;
    EditText edtZhanghuMac;
    EditText edtZhanghuToken;
    EditText edtZhanghuRenzhengma;
    EditText edtZhanghuFakaMac;
    EditText edtYingyongChezhan;
    EditText edtYingyongKaLeixing;
    EditText edtYingyongBiaozhi;
    EditText edtYingyongInCode;
    EditText edtYingyongInTime;
    EditText edtYingyongOutCode;
    EditText edtYingyongOutTime;
    EditText edtYingyongMoney;
    EditText edtYingyongAllMoney;
    EditText edtYingyongAllCount;
    EditText edtYingyongGuochengMac;
    EditText edtYingyongRqCodeCount;
    EditText edtYingyongYuliu;
    EditText edtAnquanYouxiao;
    EditText edtAnquanFensan;
    EditText edtAnquanRenzheng;
    Button btn1;
    Button btn2;
    TextView txtLog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_mac);
        ButterKnife.bind(this);
        showQrCode();
    }

    private EditText[] fields() {
        return new EditText[]{edtZhanghuOs, edtZhanghuMac, edtZhanghuToken, edtZhanghuRenzhengma, edtZhanghuFakaMac,
                edtYingyongChezhan, edtYingyongKaLeixing, edtYingyongBiaozhi, edtYingyongInCode, edtYingyongInTime,
                edtYingyongOutCode, edtYingyongOutTime, edtYingyongMoney, edtYingyongAllMoney, edtYingyongAllCount,
                edtYingyongGuochengMac, edtYingyongRqCodeCount, edtYingyongYuliu, edtAnquanYouxiao, edtAnquanFensan,
                edtAnquanRenzheng};
    }

    private void showQrCode() {
        try {
            List<String> values = MetroQrCodeOperator.spilitQrCode();
            EditText[] fields = fields();
            for (int i = 0; i < fields.length; i++) {
                fields[i].setText(values.get(i));
            }
        } catch (MetroQrCodeException e) {
            txtLog.setText(e.getMessage());
        }
    }

    private String getData(int count) {
        StringBuilder data = new StringBuilder();
        EditText[] fields = fields();
        for (int i = 0; i < count; i++) {
            data.append(fields[i].getText().toString().trim());
        }
        return data.toString();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn1) {
            showQrCode();
        } else if (view.getId() == R.id.btn2) {
            edtAnquanRenzheng.setText(MetroQrCodeOperator.calcProccessDataMac(getData(20), MetroQrCodeOperator.getProcessPrivateKey()));
        } else {
            try {
                MetroQrCodeOperator.initQrCode(getData(21), MetroQrCodeOperator.getProcessPrivateKey(), "", "");
                setResult(3);
                finish();
            } catch (MetroQrCodeException e) {
                txtLog.setText(e.getMessage());
            }
        }
    }
}
