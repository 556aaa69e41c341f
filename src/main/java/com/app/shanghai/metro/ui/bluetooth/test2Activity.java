package com.app.shanghai.metro.ui.bluetooth;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.wireless.security.jaq.JAQException;
import com.alibaba.wireless.security.jaq.SecurityStorage;
import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;
import com.github.yoojia.fireeye.FireEye;
import com.github.yoojia.fireeye.Form;
import com.github.yoojia.fireeye.Result;
import com.github.yoojia.fireeye.ValuePattern;

import java.util.Arrays;

/**
 * Form for recomputing the process data MAC from the last stored rewrite data. onCreate fills
 * seventeen hex fields, and the button validates them and shows the MAC.
 */
public class test2Activity extends Activity {

    @BindView(R.id.txtLog)
    TextView txtLog;
    @BindView(R.id.edt1)
    EditText edt1;
    @BindView(R.id.edt2)
    EditText edt2;
    @BindView(R.id.edt3)
    EditText edt3;
    @BindView(R.id.edt4)
    EditText edt4;
    @BindView(R.id.edt5)
    EditText edt5;
    @BindView(R.id.edt6)
    EditText edt6;
    @BindView(R.id.edt7)
    EditText edt7;
    @BindView(R.id.edt8)
    EditText edt8;
    @BindView(R.id.edt9)
    EditText edt9;
    @BindView(R.id.edt10)
    EditText edt10;
    @BindView(R.id.edt11)
    EditText edt11;
    @BindView(R.id.edt12)
    EditText edt12;
    @BindView(R.id.edt13)
    EditText edt13;
    @BindView(R.id.edt14)
    EditText edt14;
    @BindView(R.id.edt15)
    EditText edt15;
    @BindView(R.id.edt16)
    EditText edt16;
    @BindView(R.id.edt17)
    EditText edt17;
    @BindView(R.id.btn1)
    Button btn1;

     private SecurityStorage securityStorage;

    public test2Activity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp);
        ButterKnife.bind(this);

        securityStorage = new SecurityStorage(getApplicationContext());
        try{
            // Null means no rewrite data has been stored yet. The fields then stay empty and the
            // button's length checks fail.
            String lastdt = securityStorage.getString(Const.KEY_REWRITE_QR_CODE);
            if(lastdt == null)
            {
                Toast.makeText(this, "没有上一次的回写数据，请先进站或出站后再操作", Toast.LENGTH_SHORT).show();
                return;
            }

            // The first 6 hex characters (3 bytes) are skipped. The slices below expect at least
            // 57 bytes, which is 120 hex characters in total. copyOfRange pads a short tail with
            // zeros and throws if a start index is past the end.
            byte[] dt = Util.hexStringToBytes(lastdt.substring(6));

            // Each field shows one slice as hex, two characters per byte. Offsets 0, 1, 5, 9 and
            // 13 give widths of 1, 4, 4, 4 and 1 bytes.
            edt1.setText(Util.bytesToHexString(Arrays.copyOfRange(dt,0,1)));
            edt2.setText(Util.bytesToHexString(Arrays.copyOfRange(dt,1,5)));
            edt3.setText(Util.bytesToHexString(Arrays.copyOfRange(dt,5,9)));
            edt4.setText(Util.bytesToHexString(Arrays.copyOfRange(dt,9,13)));
            edt5.setText(Util.bytesToHexString(Arrays.copyOfRange(dt,13,14)));

            edt6.setText(Util.bytesToHexString(Arrays.copyOfRange(dt,14,18)));
            edt7.setText(Util.bytesToHexString(Arrays.copyOfRange(dt,18,22)));
            edt8.setText(Util.bytesToHexString(Arrays.copyOfRange(dt,22,26)));
            edt9.setText(Util.bytesToHexString(Arrays.copyOfRange(dt,26,30)));
            edt10.setText(Util.bytesToHexString(Arrays.copyOfRange(dt,30,32)));
            edt11.setText(Util.bytesToHexString(Arrays.copyOfRange(dt,32,36)));
            edt12.setText(Util.bytesToHexString(Arrays.copyOfRange(dt,36,38)));
            edt13.setText(Util.bytesToHexString(Arrays.copyOfRange(dt,38,42)));
            edt14.setText(Util.bytesToHexString(Arrays.copyOfRange(dt,42,44)));

            // Nine bytes, 44 to 53, are shown as 18 hex characters.
            edt15.setText(Util.bytesToHexString(Arrays.copyOfRange(dt,44,53)));

            // Bytes 53 to 57 are displayed, but getData leaves them out of the MAC input.
            edt16.setText(Util.bytesToHexString(Arrays.copyOfRange(dt,53,57)));

            // edt17 takes the process key, not a slice of the stored data.
            edt17.setText(MetroQrCodeOperator.getProcessPrivateKey());
        }
        catch (JAQException ex)
        {
        }
    }

    /**
     * Each required length is twice the byte width of the slice onCreate puts in that field, so a
     * field loaded there passes unchanged.
     */
    @OnClick(R.id.btn1)
    public void onViewClicked() {
        View m = findViewById(R.id.linMain);
        Form form = new Form(m);
        FireEye eye = new FireEye(this);
        eye.add(form.byId(R.id.edt1), ValuePattern.MaxLength.setValue(2L),ValuePattern.MinLength.setValue(2L));
        eye.add(form.byId(R.id.edt2), ValuePattern.MaxLength.setValue(8L),ValuePattern.MinLength.setValue(8L));
        eye.add(form.byId(R.id.edt3), ValuePattern.MaxLength.setValue(8L),ValuePattern.MinLength.setValue(8L));
        eye.add(form.byId(R.id.edt4), ValuePattern.MaxLength.setValue(8L),ValuePattern.MinLength.setValue(8L));
        eye.add(form.byId(R.id.edt5), ValuePattern.MaxLength.setValue(2L),ValuePattern.MinLength.setValue(2L));
        eye.add(form.byId(R.id.edt6), ValuePattern.MaxLength.setValue(8L),ValuePattern.MinLength.setValue(8L));
        eye.add(form.byId(R.id.edt7), ValuePattern.MaxLength.setValue(8L),ValuePattern.MinLength.setValue(8L));
        eye.add(form.byId(R.id.edt8), ValuePattern.MaxLength.setValue(8L),ValuePattern.MinLength.setValue(8L));
        eye.add(form.byId(R.id.edt9), ValuePattern.MaxLength.setValue(8L),ValuePattern.MinLength.setValue(8L));
        eye.add(form.byId(R.id.edt10), ValuePattern.MaxLength.setValue(4L),ValuePattern.MinLength.setValue(4L));
        eye.add(form.byId(R.id.edt11), ValuePattern.MaxLength.setValue(8L),ValuePattern.MinLength.setValue(8L));
        eye.add(form.byId(R.id.edt12), ValuePattern.MaxLength.setValue(4L),ValuePattern.MinLength.setValue(4L));
        eye.add(form.byId(R.id.edt13), ValuePattern.MaxLength.setValue(8L),ValuePattern.MinLength.setValue(8L));
        eye.add(form.byId(R.id.edt14), ValuePattern.MaxLength.setValue(4L),ValuePattern.MinLength.setValue(4L));
        eye.add(form.byId(R.id.edt15), ValuePattern.MaxLength.setValue(18L),ValuePattern.MinLength.setValue(18L));
        eye.add(form.byId(R.id.edt16), ValuePattern.MaxLength.setValue(8L),ValuePattern.MinLength.setValue(8L));
        eye.add(form.byId(R.id.edt17),ValuePattern.MaxLength.setValue(32L),ValuePattern.MinLength.setValue(32L));
        // The MAC is computed and shown only when every field has exactly its length; otherwise
        // txtLog is left as it was.
        Result result = eye.test();
        if (result .passed) {

            String data = getData();
            String pk = edt17.getText().toString().trim();
            String drm = MetroQrCodeOperator.calcProccessDataMac(data,pk);

            txtLog.setText(drm);


        }

    }

    /**
     * Concatenates edt1 to edt15 in field order, giving 106 hex characters after validation (bytes
     * 0 to 53). edt16 and the key in edt17 are not part of it.
     */
    private String getData(){
        String data = "";
        data +=  edt1.getText().toString().trim();
        data +=  edt2.getText().toString().trim();
        data +=  edt3.getText().toString().trim();
        data +=  edt4.getText().toString().trim();
        data +=  edt5.getText().toString().trim();
        data +=  edt6.getText().toString().trim();
        data +=  edt7.getText().toString().trim();
        data +=  edt8.getText().toString().trim();
        data +=  edt9.getText().toString().trim();
        data +=  edt10.getText().toString().trim();
        data +=  edt11.getText().toString().trim();
        data +=  edt12.getText().toString().trim();
        data +=  edt13.getText().toString().trim();
        data +=  edt14.getText().toString().trim();
        data +=  edt15.getText().toString().trim();

        return data;

    }
}
