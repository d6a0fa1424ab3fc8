/*
 * Screen for uploading a work: it loads option groups through the presenter, lets the user pick
 * one style, one type and an optional sub-option, collect free-text tags, and pick a PDF that is
 * uploaded at once. The selection handlers keep single-choice strings (styleString, leiXString,
 * jsString) and the upload keeps pdfUrl. submit() reads all of these when it builds its request.
 * The type list's click handler reads partData, which getPageDataSuccess fills. A PDF upload must
 * succeed before submit() will pass validation. Presenter callbacks close the screen on success or
 * show the error text.
 */
package com.jason.spread.mvp.view.activity.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jason.spread.R;
import com.jason.spread.adapter.AwStyleAdapter;
import com.jason.spread.adapter.CustomTagAdapter;
import com.jason.spread.bean.ProductPageBean;
import com.jason.spread.mvp.presenter.AddProductPre;
import com.jason.spread.mvp.presenter.impl.AddProductPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.impl.AddProductImpl;
import com.jason.spread.utils.net.CallBackUtils;
import com.jason.spread.utils.net.OkhttpUtils;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.FullyGridLayoutManager;
import com.jason.spread.utils.other.LogUtils;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AddProductActivity extends BaseActivity implements AddProductImpl {
    @BindView(R.id.root_add_product)
    LinearLayout rootAddProduct;
    @BindView(R.id.ap_title)
    EditText apTitle;
    @BindView(R.id.ap_pdf_load)
    TextView apPdfLoad;
    @BindView(R.id.ap_pdf_name)
    TextView apPdfName;
    @BindView(R.id.ap_mj)
    EditText apMj;
    @BindView(R.id.ap_hx)
    EditText apHx;
    @BindView(R.id.aw_style)
    TextView awStyle;
    @BindView(R.id.ap_style_recycler_view)
    RecyclerView apStyleRecyclerView;
    @BindView(R.id.ap_hf)
    EditText apHf;
    @BindView(R.id.ap_lx)
    TextView apLX;
    @BindView(R.id.ap_lx_recycler_view)
    RecyclerView apLxRecyclerView;
    @BindView(R.id.ap_js)
    TextView apJS;
    @BindView(R.id.ap_js_parent)
    LinearLayout apJsParent;
    @BindView(R.id.ap_js_recycler_view)
    RecyclerView apJsRecyclerView;
    @BindView(R.id.ap_tag)
    EditText apTag;
    @BindView(R.id.ap_tag_add)
    TextView apTagAdd;
    @BindView(R.id.ap_tag_list)
    RecyclerView apTagRecycler;
    @BindView(R.id.ap_submit)
    TextView apSubmit;
    @BindView(R.id.ap_intro)
    EditText apIntro;
    /**
     * Created once in initView; shown by upload progress callbacks and dismissed when the upload
     * responds or fails.
     */
    private ZLoadingDialog loadingDialog;

    private AwStyleAdapter awStyleAdapter;
    /**
     * Each row map holds a Boolean under "selected" and the display text under "style", the shape
     * every AwStyleAdapter here is given; styleString mirrors the "style" of the single selected
     * row.
     */
    private List<HashMap<String, Object>> styleList = new ArrayList<>();
    private  String styleString = "";

    private AwStyleAdapter leiXAdapter;
    /**
     * Rows come from partData's children; choosing one rebuilds jsList, so leiXString and jsString
     * must change together.
     */
    private List<HashMap<String, Object>> leiXList = new ArrayList<>();
    private  String leiXString = "";

    private AwStyleAdapter jsAdapter;
    /**
     * Empty string means no sub-option chosen; submit() treats it as optional, unlike styleString
     * and leiXString.
     */
    private List<HashMap<String, Object>> jsList = new ArrayList<>();
    private  String jsString = "";

    private CustomTagAdapter tagAdapter;
    private List<String> tagList = new ArrayList<>();

    private AddProductPreImpl addProductPre;

    /**
     * Shared between pickFile's permission check and onRequestPermissionsResult, which ignores any
     * other request code.
     */
    private final int PERMISSION_CODE_DETAILS = 0x21;

    /**
     * Null until an upload response carries an "error" value of "200"; submit() refuses to proceed
     * while it is empty.
     */
    private String pdfUrl;

    /**
     * Set only in getPageDataSuccess and indexed by the type handler with the clicked position, so
     * type rows must keep the same order as partData's children.
     */
    private ProductPageBean.DataBean.Part1Bean partData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_product;
    }

    @Override
    protected void initView() {
        new CommonTitleUtil(rootAddProduct).setTitle(this, "上传作品", true);

        // Dialog is built only once even if initView runs again; outside touches can't cancel it,
        // so only the upload callbacks close it.
        if (loadingDialog == null) {
            loadingDialog = new ZLoadingDialog(this);
            loadingDialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
                    .setCanceledOnTouchOutside(false)
                    .setHintText("请稍候");
        }

        View decorView = getWindow().getDecorView();
        ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(PhoneInfoUtil.getGlobalLayoutListener(decorView, rootAddProduct));

        // Three-column grid with zero item spacing for the style options.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        apStyleRecyclerView.setLayoutManager(layoutManager);
        apStyleRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 0), false));
        awStyleAdapter = new AwStyleAdapter(this, styleList);
        apStyleRecyclerView.setAdapter(awStyleAdapter);
        awStyleAdapter.setOnSubItemClick(new AwStyleAdapter.OnSubItemClick() {
            @Override
            public void OnSubItemClick(int position) {
                // Single-choice rule: clicking row i marks only i selected and clears the rest, so
                // clicking the selected row again keeps it selected. With rows [A,B,C] and
                // position 1, B becomes true, A and C false, and styleString becomes "B".
                for (int i = 0; i < styleList.size(); i++) {
                    if (position == i) {
                        styleList.get(i).put("selected", true);
                        styleString = styleList.get(i).get("style").toString();
                    } else {
                        styleList.get(i).put("selected", false);
                    }
                }
                awStyleAdapter.notifyDataSetChanged();
            }
        });

        FlexboxLayoutManager lxLayoutManager = new FlexboxLayoutManager(this);
        lxLayoutManager.setFlexDirection(FlexDirection.ROW);
        lxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        apLxRecyclerView.setLayoutManager(lxLayoutManager);
        leiXAdapter = new AwStyleAdapter(this, leiXList);
        apLxRecyclerView.setAdapter(leiXAdapter);
        leiXAdapter.setOnSubItemClick(new AwStyleAdapter.OnSubItemClick() {
            @Override
            public void OnSubItemClick(int position) {
                for (int i = 0; i < leiXList.size(); i++) {
                    if (position == i) {
                        leiXList.get(i).put("selected", true);
                        leiXString = leiXList.get(i).get("style").toString();
                    } else {
                        leiXList.get(i).put("selected", false);
                    }
                }
                leiXAdapter.notifyDataSetChanged();

                // A new type invalidates any earlier sub-option, so the choice, rows and both
                // views are cleared before checking for children of the clicked type.
                jsString = "";
                jsList.clear();
                jsAdapter.notifyDataSetChanged();
                apJS.setVisibility(View.GONE);
                apJsRecyclerView.setVisibility(View.GONE);

                // Only the first child group of the clicked type is used: its name becomes the
                // label and its children become the sub-option rows. If the type has no children,
                // the label and list stay hidden and jsString stays empty.
                if (partData.getChildDictCodeVoList().get(position).getChildDictCodeVoList().size() > 0) {
                    apJS.setText(partData.getChildDictCodeVoList().get(position).getChildDictCodeVoList().get(0).getDictName());
                    for (int i = 0; i < partData.getChildDictCodeVoList().get(position).getChildDictCodeVoList().get(0).getChildDictCodeVoList().size(); i++) {
                        String style = partData.getChildDictCodeVoList().get(position).getChildDictCodeVoList().get(0).getChildDictCodeVoList().get(i).getDictName();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("selected", false);
                        map.put("style", style);
                        jsList.add(map);
                    }
                    apJS.setVisibility(View.VISIBLE);
                    apJsRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        });

        FlexboxLayoutManager jsLayoutManager = new FlexboxLayoutManager(this);
        jsLayoutManager.setFlexDirection(FlexDirection.ROW);
        jsLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        apJsRecyclerView.setLayoutManager(jsLayoutManager);
        jsAdapter = new AwStyleAdapter(this, jsList);
        apJsRecyclerView.setAdapter(jsAdapter);
        jsAdapter.setOnSubItemClick(new AwStyleAdapter.OnSubItemClick() {
            @Override
            public void OnSubItemClick(int position) {
                // Same single-choice rule as the style list, recording the picked text in
                // jsString.
                for (int i = 0; i < jsList.size(); i++) {
                    if (position == i) {
                        jsList.get(i).put("selected", true);
                        jsString = jsList.get(i).get("style").toString();
                    } else {
                        jsList.get(i).put("selected", false);
                    }
                }
                jsAdapter.notifyDataSetChanged();
            }
        });


        FlexboxLayoutManager tagLayoutManager = new FlexboxLayoutManager(this);
        tagLayoutManager.setFlexDirection(FlexDirection.ROW);
        // Tags wrap in rows and are spread to the row edges.
        tagLayoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
        apTagRecycler.setLayoutManager(tagLayoutManager);
        tagAdapter = new CustomTagAdapter(R.layout.item_custom_tag, tagList);
        apTagRecycler.setAdapter(tagAdapter);
    }

    @Override
    protected void initData() {
        if (addProductPre == null) {
            // Presenter is created lazily, then asked for the option data that arrives later in
            // getPageDataSuccess.
            addProductPre = new AddProductPre(this);
        }
        addProductPre.getPageData();
    }

    @OnClick({R.id.ap_pdf_load, R.id.ap_submit, R.id.ap_tag_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ap_tag_add:
                // The input is trimmed first and cleared afterwards, even when addTag rejects the
                // text as empty.
                addTag(apTag.getText().toString().trim());
                apTag.setText("");
                break;
            case R.id.ap_pdf_load:
                pickFile();
                break;
            case R.id.ap_submit:
                submit();
                break;
        }
    }

    /**
     * Blank input shows a prompt; any other text is appended, duplicates included, and becomes a
     * comma-separated part of the submitted tag string.
     */
    private void addTag(String str) {
        if (TextUtils.isEmpty(str)) {
            ToastUtils.show("请输入自定义标签");
            return;
        }
        tagList.add(str);
        tagAdapter.notifyDataSetChanged();
    }

    public void pickFile() {
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        // When this returns true the chooser opens directly; otherwise the chooser is opened only
        // from onRequestPermissionsResult once every result for PERMISSION_CODE_DETAILS is
        // granted.
        boolean checkPermission = PhoneInfoUtil.checkPermission(this, list, PERMISSION_CODE_DETAILS); //检查权限
        if (checkPermission) {
            Intent intent = new Intent(); // 选择PDF文件
            intent.setType("application/pdf");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select PDF "), 1);//自己标记的跳转码
        }

    }

    /**
     * Fields are checked in a fixed order and only the first missing one is reported. The order is
     * title, uploaded PDF, mj, hx, style, hf, type, intro.
     */
    private void submit() {
        String title = apTitle.getText().toString().trim();
        String mj = apMj.getText().toString().trim();
        String hx = apHx.getText().toString().trim();
        String hf = apHf.getText().toString().trim();
        String intro = apIntro.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show("请输入作品名称");
            return;
        }
        if (TextUtils.isEmpty(pdfUrl)) {
            ToastUtils.show("请上传PDF");
            return;
        }
        if (TextUtils.isEmpty(mj)) {
            ToastUtils.show("请输入项目面积");
            return;
        }
        if (TextUtils.isEmpty(hx)) {
            ToastUtils.show("请输入户型");
            return;
        }
        if (TextUtils.isEmpty(styleString)) {
            ToastUtils.show("请选择风格");
            return;
        }
        if (TextUtils.isEmpty(hf)) {
            ToastUtils.show("请输入装修花费");
            return;
        }
        if (TextUtils.isEmpty(leiXString)) {
            ToastUtils.show("请选择类型");
            return;
        }
        if (TextUtils.isEmpty(intro)) {
            ToastUtils.show("请输入项目介绍");
            return;
        }

        // Combines style, type, optional sub-option and every custom tag into one comma-separated
        // string. Example: style "A", type "B", no sub-option, tags ["x","y"] gives "A,B,x,y,"
        // before trimming.
        String tab = "";
        tab = tab + styleString + "," + leiXString + ",";

        if (!TextUtils.isEmpty(jsString)) {
            tab = tab + jsString + ",";
        }
        if (tagList.size() > 0) {
            for (String str: tagList) {
                tab = tab + str + ",";
            }
        }
        // Drops the single trailing comma, giving "A,B,x,y" in the example; style and type are
        // non-empty here, so the string is never empty at this point.
        tab = tab.substring(0, tab.length() - 1);

        addProductPre.addProduct(title, pdfUrl, mj, hx, hf, tab, intro);
    }


    private void upLoad(File file) {
        OkhttpUtils.okHttpUploadFile("https://design-market.example/design/model/operation/uploadPdf", file, "media", "pdf/*", new HashMap<>(), new CallBackUtils.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                loadingDialog.dismiss();
                ToastUtils.show("上传失败");
            }
            @Override
            public void onResponse(String response) throws JSONException {
                // Dismissed before parsing, so a malformed reply still closes the dialog; a
                // JSONException from parsing or a missing key leaves this method through its
                // throws clause.
                loadingDialog.dismiss();
                JSONObject json = new JSONObject(response);
                // Success is signalled by the string "200" in "error"; the "data" value then
                // becomes pdfUrl. Otherwise the server's "message" is shown and pdfUrl is not
                // changed.
                if (json.getString("error").equals("200")) {

                    pdfUrl = json.getString("data");

                } else {
                    ToastUtils.show(json.getString("message"));
                }

            }

            @Override
            public void onProgress(float progress, long total) {
                super.onProgress(progress, total);
                // Called on every progress callback, so the dialog is shown during the upload
                // rather than before the request starts.
                loadingDialog.show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i("onActivityResult -- " + data);
        // Any request code is accepted here. Only RESULT_OK is handled, and the URI is then turned
        // into a local file path by one of three routes chosen by authority or scheme.
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            String path = uri.getPath();

            String mediaPath = null;
            // For this one provider authority the path is rebuilt under external storage after
            // dropping its first ten characters, and used only if that file exists.
            if ("com.tencent.mtt.fileprovider".equals(uri.getAuthority())) {
                File commonDocumentDir;
                commonDocumentDir = Environment.getExternalStorageDirectory();
                final File file = new File(commonDocumentDir, path.substring(10, path.length()));
                if (file.exists()) {
                    mediaPath = file.toString();
                }
            } else if ("file".equalsIgnoreCase(uri.getScheme())) { //使用第三方应用打开
                uri.getPath();
            return;
            }else {
                // On API levels above KITKAT the path comes from PhoneInfoUtil.getPath; older
                // levels use getRealPathFromURI.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {//4.4以上系统
                    mediaPath = PhoneInfoUtil.getPath(this, uri);
                } else {
                    mediaPath = PhoneInfoUtil.getRealPathFromURI(this, uri);
                }
            }

            // An unresolved or empty path stops the flow with a prompt to pick again; nothing is
            // uploaded and pdfUrl is left as it was.
            if (mediaPath == null || TextUtils.isEmpty(mediaPath)) {
                ToastUtils.show("请重新选择文件");
                return;
            }

            // The resolved path goes through one more PhoneInfoUtil conversion before the File is
            // made, shown by name and uploaded.
            mediaPath = PhoneInfoUtil.getFilePathFromContentUri(mediaPath, this);

            File file = new File(mediaPath);

            apPdfName.setText(TextUtils.isEmpty(file.getName()) ? "" : file.getName());
            upLoad(file);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CODE_DETAILS) { //跳转权限请求码

            // Starts true, so an empty grantResults array counts as granted and opens the picker;
            // one denied entry is enough to show the permission prompt instead.
            boolean granted = true;
            for (int grantResult : grantResults) {// 判断授权结果
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) { //已授权，选择PDF文件
                Intent intent = new Intent();
                intent.setType("application/pdf"); //文件限制类型
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Uses the same request code 1 and PDF filter as pickFile, so both paths end in
                // onActivityResult.
                startActivityForResult(Intent.createChooser(intent, "Select PDF "), 1);//自己标记的跳转码
            } else {
                ToastUtils.show("请打开权限");
            }

        }
    }


    @Override
    public void getPageDataSuccess(Object o) {
        // Style options come from the first entry of part2 and type options from part1; each
        // option's dictName becomes a row with "selected" false, so nothing is chosen at first.
        ProductPageBean.DataBean bean = (ProductPageBean.DataBean) o;
        ProductPageBean.DataBean.Part2Bean part2 = bean.getPart2().get(0);
        awStyle.setText(part2.getDictName());
        for (int i = 0; i < part2.getChildDictCodeVoList().size(); i++) {
            String str = part2.getChildDictCodeVoList().get(i).getDictName();
            HashMap<String, Object> map = new HashMap<>();
            map.put("selected", false);
            map.put("style", str);
            styleList.add(map);
        }
        awStyleAdapter.notifyDataSetChanged();

        // Kept in a field because the type click handler needs the nested children of each type to
        // build the sub-option list.
        partData = bean.getPart1();
        apLX.setText(partData.getDictName());
        for (int i = 0; i < partData.getChildDictCodeVoList().size(); i++) {
            String str = partData.getChildDictCodeVoList().get(i).getDictName();
            HashMap<String, Object> map = new HashMap<>();
            map.put("selected", false);
            map.put("style", str);
            leiXList.add(map);
        }
        leiXAdapter.notifyDataSetChanged();
    }

    @Override
    public void addSuccess() {
        // Closes the screen after the presenter reports a successful add; nothing is shown first.
        finish();
    }

    @Override
    public void failed(String error) {
        // Presenter failures, from loading options or from adding, are shown only as a toast, and
        // the form keeps its input.
        ToastUtils.show(error);
    }
}
