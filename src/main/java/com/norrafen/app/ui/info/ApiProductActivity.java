/*
 * Shows one loan product matched by one of many partner back ends, then submits the user's
 * application to that partner. initView reads the "KEY_API" setting and parses the intent's
 * "product" extra (plus "body", "name", "idcard" or "id" for some partners) into the field for
 * that partner. It then renders the product name and clickable agreement links, or fills a list
 * through one of the inner adapters. The submit button calls submit, which reads the same setting
 * again and makes that partner's call, opening ProductSuccessActivity on success. Fields written
 * in initView, and the api3xieyi and api3uuid values that getapi3xieyi fetches asynchronously, are
 * what the span handlers and submit later read, so both chains must keep matching branches for
 * each key.
 */
package com.norrafen.app.ui.info;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrafen.app.R;
import com.norrafen.app.Utils.MyListView;
import com.norrafen.app.Utils.SettingUtil;
import com.norrafen.app.apiurl.AnXinProductBean;
import com.norrafen.app.apiurl.ApiBody;
import com.norrafen.app.apiurl.ApiHttpPost;
import com.norrafen.app.apiurl1.Api1HttpPost;
import com.norrafen.app.apiurl10.LeHuaHttpPost;
import com.norrafen.app.apiurl10.LeHuaProductBean;
import com.norrafen.app.apiurl11.Wei51Body;
import com.norrafen.app.apiurl11.Wei51HttpPost;
import com.norrafen.app.apiurl11.Wei51ProductBean;
import com.norrafen.app.apiurl13.ChengYiTBody;
import com.norrafen.app.apiurl13.ChengYiTHttpPost;
import com.norrafen.app.apiurl13.ChengYiTProductBean;
import com.norrafen.app.apiurl14.YouYiHttpPost;
import com.norrafen.app.apiurl14.YouYiProductBean;
import com.norrafen.app.apiurl15.ZhenXiangHttpPost;
import com.norrafen.app.apiurl15.ZhenXiangProductBean;
import com.norrafen.app.apiurl16.HaoHanBody;
import com.norrafen.app.apiurl16.HaoHanHttpPost;
import com.norrafen.app.apiurl16.HaoHanProductBean;
import com.norrafen.app.apiurl17.WeiHaoYongBody;
import com.norrafen.app.apiurl17.WeiHaoYongDispatchBean;
import com.norrafen.app.apiurl17.WeiHaoYongHttpPost;
import com.norrafen.app.apiurl17.WeiHaoYongProductBean;
import com.norrafen.app.apiurl18.PuDaiHttpPost;
import com.norrafen.app.apiurl19.YouQianLaiBody;
import com.norrafen.app.apiurl19.YouQianLaiHttpPost;
import com.norrafen.app.apiurl19.YouQianLaiProductBean;
import com.norrafen.app.apiurl2.Api2BaseBean;
import com.norrafen.app.apiurl2.Api2HttpPost;
import com.norrafen.app.apiurl2.Api2ProductBean;
import com.norrafen.app.apiurl20.PengYue2HttpPost;
import com.norrafen.app.apiurl20.PengYue2ProductBean;
import com.norrafen.app.apiurl21.XinHuaDaiHttpPost;
import com.norrafen.app.apiurl21.XinHuaDaiProductBean;
import com.norrafen.app.apiurl22.XinXiaoRong2ApplyBean;
import com.norrafen.app.apiurl22.XinXiaoRong2HttpPost;
import com.norrafen.app.apiurl22.XinXiaoRong2ProductBean;
import com.norrafen.app.apiurl23.RenYiHuaHttpPost;
import com.norrafen.app.apiurl23.RenYiHuaLoginBean;
import com.norrafen.app.apiurl23.RenYiHuaProductBean;
import com.norrafen.app.apiurl24.XinKeTongBody;
import com.norrafen.app.apiurl24.XinKeTongHttpPost;
import com.norrafen.app.apiurl24.XinKeTongProductBean;
import com.norrafen.app.apiurl25.JiYongProductBean;
import com.norrafen.app.apiurl26.LianRongQBHttpPost;
import com.norrafen.app.apiurl26.LianRongQBProductBean;
import com.norrafen.app.apiurl27.TianXiaFenQiBody;
import com.norrafen.app.apiurl27.TianXiaFenQiHttpPost;
import com.norrafen.app.apiurl27.TianXiaFenQiProductBean;
import com.norrafen.app.apiurl28.YuanRongHuaHttpPost;
import com.norrafen.app.apiurl28.YuanRongHuaProductBean;
import com.norrafen.app.apiurl3.Api3Body;
import com.norrafen.app.apiurl3.Api3HttpPost;
import com.norrafen.app.apiurl3.Api3HttpUrl;
import com.norrafen.app.apiurl3.Api3MeBean;
import com.norrafen.app.apiurl3.Api3ProductBean;
import com.norrafen.app.apiurl4.Api4HttpPost;
import com.norrafen.app.apiurl4.ApiQHTBody;
import com.norrafen.app.apiurl4.QHTProductBean;
import com.norrafen.app.apiurl5.Api5HttpPost;
import com.norrafen.app.apiurl5.ApiWYBody;
import com.norrafen.app.apiurl5.WYProductBean;
import com.norrafen.app.apiurl7.Api7HttpPost;
import com.norrafen.app.apiurl7.SRProductBean;
import com.norrafen.app.apiurl8.JiXiangHttpPost;
import com.norrafen.app.apiurl8.JiXiangProductBean;
import com.norrafen.app.bean.ApiProductBean;
import com.norrafen.app.bean.BaseBean;
import com.norrafen.app.bean.LoginBean;
import com.norrafen.app.ui.WebViewActivity;
import com.norrafen.app.ui.base.BaseActivity;
import com.norrafen.app.ui.product.ProductSuccessActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Every branch in initView and submit is chosen by comparing SettingUtil.getString("KEY_API") with
 * a string, so the parse chain, the render chain and submit must agree on each key. A key with no
 * branch leaves the default-constructed fields and shows nothing, and submit then only shows the
 * loading state.
 */
public class ApiProductActivity extends BaseActivity {
    /**
     * Shows "鸿借-" plus the product or company name; for key "3" it is set while parsing the
     * extras.
     */
    private TextView tv_name;
    /**
     * Holds the agreement line: "点击查看" followed by agreement names, with ClickableSpans over each
     * name. Some branches put other labels here instead.
     */
    private TextView tv_xieyi;
    /**
     * Second agreement line, shown only for key "21", where tv_xieyi holds the partner product
     * label instead.
     */
    private TextView tv_xieyi1;
    /**
     * First set to a random applicant count; key "11" overwrites it with a fixed term label.
     */
    private TextView tv_renshu;
    private TextView tv_submit;
    /**
     * Container of the single-product layout, visible by default and hidden for keys "5" and "9".
     */
    private LinearLayout ll_product;
    /**
     * List view used by keys "5", "9" and "21"; it starts hidden.
     */
    private MyListView lv_product;
    /**
     * Starts as an empty DataDTO and is replaced by the parsed product for keys "1" and "20". Both
     * of those branches read match_info for the name, the agreement list, form id, product id and
     * step id.
     */
    private ApiProductBean.DataDTO productInfoDTO = new ApiProductBean.DataDTO();
    /**
     * Parsed product for key "2"; its id goes to both Api2HttpPost calls in submit.
     */
    private Api2ProductBean.DataDTO.ProductDTO api2Product = new Api2ProductBean.DataDTO.ProductDTO();
    /**
     * Request body for key "3", parsed from the "product" extra and sent unchanged by
     * ApiHttpPost.pushproduct.
     */
    private ApiBody apiBody = new ApiBody();
    /**
     * Key "5" products, trimmed to the first element in initView; ProductAdapter and submit both
     * read it.
     */
    private List<Api3ProductBean> list;
    /**
     * Agreement template text returned by the Api3HttpUrl agreement call, with "{$...}"
     * placeholders. It stays null until the reply arrives, and also after a failed or non-2xx
     * reply.
     */
    private String api3xieyi;
    /**
     * Uuid from Api3HttpPost.me, substituted for "{$reg_user_id}"; null until that call succeeds.
     */
    private String api3uuid;
    /**
     * Taken from the "name" extra for key "5" and substituted for "{$reg_user_name}".
     */
    private String api3name;
    /**
     * Taken from the "infoid" extra for key "5" and sent as info_id in the push body.
     */
    private String api3infoid;
    /**
     * Key "6" products. Only the first element is read, for its name, first protocol and plan id.
     */
    private List<QHTProductBean.DataDTO> qhtlist;
    /**
     * Key "7" products. Only the first element is read, for its name, first protocol and plan id.
     */
    private List<WYProductBean.DataDTO> wyProduct;
    /**
     * Key "9" products. All of them are listed by SRProductAdapter, and all their ids go into the
     * apply call.
     */
    private List<SRProductBean.ProductsDTO> srProduct;
    /**
     * Key "10" products. The first gives the shown name, and the whole list is passed to
     * JiXiangHttpPost.apply.
     */
    private List<JiXiangProductBean.DataDTO> jiXiangProduct;
    /**
     * Key "11" payload. Only its channel code is read, to choose between two fixed label sets.
     */
    private LoginBean loginBean;
    /**
     * Key "12" product. Its single agreement object supplies one title and link; pushOrg is sent
     * without product data.
     */
    private LeHuaProductBean.DataDTO lehuaProduct;
    /**
     * Key "13" product, used only for display. The request itself comes from wei51Body.
     */
    private Wei51ProductBean.DataDTO wei51ProductBean;
    /**
     * Key "15" products. The first supplies name and uid, and every entry adds an org id and plan
     * id pair to the apply body.
     */
    private List<ChengYiTProductBean.DataDTO> chengyitProduct;
    /**
     * Key "16" product, used only for the name; YouYiHttpPost.apply takes no product data.
     */
    private YouYiProductBean.DataDTO youYiProduct;
    /**
     * Key "17" match result. Its order id and all order item ids are applied for; the first item
     * supplies the company name and the protocol id.
     */
    private ZhenXiangProductBean.DataDTO.MatchResultDTO zhenXiangProduct;
    /**
     * Key "18" response. The first list entry drives the display, and submit collects every
     * protocol of every entry.
     */
    private HaoHanProductBean haoHanProduct;
    /**
     * Key "19" product. Its first user protocol is linked and its plan id is confirmed.
     */
    private WeiHaoYongProductBean.DataDTO weiHaoYongProduct;
    /**
     * Key "13" request body, parsed from the "body" extra and passed to Wei51HttpPost.apply
     * unchanged.
     */
    private Wei51Body wei51Body;
    /**
     * User name from the "name" extra for keys "15" and "18". It is put into protocol URLs, the
     * HaoHan body and the key "15" agreement bundle.
     */
    private String username;
    /**
     * Holds the ID number from the extras, paired with username in branches "15" and "18".
     */
    private String idcard;
    private String hyjcitycode;
    private String hyjname;
    private String hyjidcard;
    private String hyjothercode;
    private String hyjzhimacode;
    /**
     * Key "21" response. The adapter flips the type flag of its may-auth products, and submit
     * reads those flags to pick product ids.
     */
    private YouQianLaiProductBean youqianlaiProduct;
    /**
     * Key "22" product, used only for display; PengYue2HttpPost.apply takes no product data.
     */
    private PengYue2ProductBean pengYue2ProductBean;
    /**
     * Key "23" product, used for the name and its single agreement; pushOrg is sent without
     * product data.
     */
    private XinHuaDaiProductBean.DataDTO xinhuadaiproduct;
    /**
     * Key "24" products. The first gives the name, its first protocol and the id passed to
     * pushOrg.
     */
    private List<XinXiaoRong2ProductBean.DataDTO> xinxiaorong2Product;
    /**
     * Key "25" products. The first gives the name, every protocol link and the tag passed to
     * apply.
     */
    private List<RenYiHuaProductBean.ProductListDTO> renyihualist;
    /**
     * Key "26" contract, used only for the name and the contract item links.
     */
    private XinKeTongProductBean.ContractDTO xinketongContract;
    /**
     * Key "26" request body from the "body" extra. initView clears its md5 mobile and sets the
     * plain phone before submit serialises it.
     */
    private XinKeTongBody xinKeTongBody;
    /**
     * Key "27" product, shown with its agreements; submit for "27" goes straight to the success
     * screen.
     */
    private JiYongProductBean.DataDTO jiYongProductBean;
    /**
     * Key "28" products. The first supplies the name, the protocol links and the single item id
     * applied for.
     */
    private List<LianRongQBProductBean.DataDTO> lianronglist;
    /**
     * Taken from the "id" extra for key "28" and passed as the first argument of
     * LianRongQBHttpPost.apply.
     */
    private String lianrongid;
    /**
     * Key "29" response. It supplies the alias, two agreement lists, the apply id and the product
     * id.
     */
    private TianXiaFenQiProductBean tianXiaFenQiProductBean;
    /**
     * Key "30" response. It holds an organ match and a platform match list plus the match token
     * that both apply calls send.
     */
    private YuanRongHuaProductBean yuanRongHuaProductBean;

    @Override
    public void initView() {
        super.initView();
        tv_name = findViewById(R.id.tv_activity_apiproduct_name);
        tv_xieyi = findViewById(R.id.tv_activity_apiproduct_xieyi);
        tv_renshu = findViewById(R.id.tv_activity_apiproduct_shenqin);
        tv_submit = findViewById(R.id.tv_activity_apiproduct_submit);
        ll_product = findViewById(R.id.ll_apiproduct);
        lv_product = findViewById(R.id.lv_apiproduct);
        tv_xieyi1 = findViewById(R.id.tv_activity_apiproduct_xieyi1);
        // Single-product layout is the default; only keys "5" and "9" swap to the list, while key
        // "21" shows the list as well.
        ll_product.setVisibility(View.VISIBLE);
        lv_product.setVisibility(View.GONE);
        // The same random generator feeds every adapter row, so the displayed count changes on
        // each bind.
        int randomNumber = generateRandomFiveDigitNumber();
        tv_renshu.setText("已申请" + randomNumber + "人");
        // Assumes the intent carries extras; every branch below dereferences getExtras() without a
        // null check.
        Log.e("product", getIntent().getExtras().getString("product"));
        if (SettingUtil.getString("KEY_API").equals("1")) {
            productInfoDTO = new Gson().fromJson(getIntent().getExtras().getString("product"), ApiProductBean.DataDTO.class);
        } else if (SettingUtil.getString("KEY_API").equals("2")) {
            api2Product = new Gson().fromJson(getIntent().getExtras().getString("product"), Api2ProductBean.DataDTO.ProductDTO.class);
        } else if (SettingUtil.getString("KEY_API").equals("3")) {
            // Key "3" keeps the extra as the request body itself, and the name comes from a
            // separate "productname" extra.
            apiBody = new Gson().fromJson(getIntent().getExtras().getString("product"), ApiBody.class);
            tv_name.setText("鸿借-" + getIntent().getExtras().getString("productname"));

        } else if (SettingUtil.getString("KEY_API").equals("5")) {
            Gson gson = new Gson();
            // A TypeToken is needed because Gson cannot infer the element type of a generic List
            // from a Class object.
            list = gson.fromJson(getIntent().getExtras().getString("product"), new TypeToken<List<Api3ProductBean>>() {
            }.getType());
            // subList(0, 1) needs at least one parsed product; with an empty list it throws
            // IndexOutOfBoundsException. After it the list has exactly one element, and it stays a
            // view backed by the parsed list.
            list = list.subList(0, 1);
            if (list.size() == 1) {
                // Products whose result platform already lists agreements fetch the "InfoEmpower"
                // template. Otherwise the product's platform privacy value chooses the template,
                // and getapi3xieyi still maps a null or empty value to "InfoEmpower".
                if (list.get(0).getResult() != null && list.get(0).getResult().getPlatform() != null && list.get(0).getResult().getPlatform().getAgreements() != null && list.get(0).getResult().getPlatform().getAgreements().size() != 0) {
                    getapi3xieyi("InfoEmpower");
                } else {
                    getapi3xieyi(list.get(0).getPlatform().getPrivacy());
                }

            } else {
                getapi3xieyi("InfoEmpower");
            }

            api3name = getIntent().getExtras().getString("name");
            api3infoid = getIntent().getExtras().getString("infoid");
            // ProductAdapter holds this same list, so the single remaining product becomes the
            // only row.
            ProductAdapter adapter = new ProductAdapter(list);
            lv_product.setAdapter(adapter);
            ll_product.setVisibility(View.GONE);
            lv_product.setVisibility(View.VISIBLE);
        } else if (SettingUtil.getString("KEY_API").equals("6")) {
            Gson gson = new Gson();
            qhtlist = gson.fromJson(getIntent().getExtras().getString("product"), new TypeToken<List<QHTProductBean.DataDTO>>() {
            }.getType());
        } else if (SettingUtil.getString("KEY_API").equals("7")) {
            Gson gson = new Gson();
            wyProduct = gson.fromJson(getIntent().getExtras().getString("product"), new TypeToken<List<WYProductBean.DataDTO>>() {
            }.getType());
        } else if (SettingUtil.getString("KEY_API").equals("9")) {
            Gson gson = new Gson();
            srProduct = gson.fromJson(getIntent().getExtras().getString("product"), new TypeToken<List<SRProductBean.ProductsDTO>>() {
            }.getType());
            // Every SR product becomes a row, and each row builds its own agreement spans.
            SRProductAdapter adapter = new SRProductAdapter(srProduct);
            lv_product.setAdapter(adapter);
            ll_product.setVisibility(View.GONE);
            lv_product.setVisibility(View.VISIBLE);
        } else if (SettingUtil.getString("KEY_API").equals("10")) {
            Gson gson = new Gson();
            jiXiangProduct = gson.fromJson(getIntent().getExtras().getString("product"), new TypeToken<List<JiXiangProductBean.DataDTO>>() {
            }.getType());
        } else if (SettingUtil.getString("KEY_API").equals("11")) {
            loginBean = new Gson().fromJson(getIntent().getExtras().getString("product"), LoginBean.class);
        } else if (SettingUtil.getString("KEY_API").equals("12")) {
            lehuaProduct = new Gson().fromJson(getIntent().getExtras().getString("product"), LeHuaProductBean.DataDTO.class);
        } else if (SettingUtil.getString("KEY_API").equals("13")) {
            wei51ProductBean = new Gson().fromJson(getIntent().getExtras().getString("product"), Wei51ProductBean.DataDTO.class);
            // The body extra is parsed separately from the product; submit sends it unchanged.
            wei51Body = new Gson().fromJson(getIntent().getExtras().getString("body"), Wei51Body.class);
        } else if (SettingUtil.getString("KEY_API").equals("15")) {
            username = getIntent().getExtras().getString("name");
            // The ID number from the extras is later read by the span click and by the submit
            // branch for this key.
            idcard = getIntent().getExtras().getString("idcard");
            Gson gson = new Gson();
            chengyitProduct = gson.fromJson(getIntent().getExtras().getString("product"), new TypeToken<List<ChengYiTProductBean.DataDTO>>() {
            }.getType());
        } else if (SettingUtil.getString("KEY_API").equals("16")) {
            Gson gson = new Gson();
            youYiProduct = gson.fromJson(getIntent().getExtras().getString("product"), YouYiProductBean.DataDTO.class);
        } else if (SettingUtil.getString("KEY_API").equals("17")) {
            zhenXiangProduct = new Gson().fromJson(getIntent().getExtras().getString("product"), ZhenXiangProductBean.DataDTO.MatchResultDTO.class);

        } else if (SettingUtil.getString("KEY_API").equals("18")) {
            username = getIntent().getExtras().getString("name");
            idcard = getIntent().getExtras().getString("idcard");
            Gson gson = new Gson();
            // The whole response is kept, not only its data part, because submit needs getTid()
            // alongside the product list.
            haoHanProduct = gson.fromJson(getIntent().getExtras().getString("product"), HaoHanProductBean.class);
        } else if (SettingUtil.getString("KEY_API").equals("19")) {
            weiHaoYongProduct = new Gson().fromJson(getIntent().getExtras().getString("product"), WeiHaoYongProductBean.DataDTO.class);
        } else if (SettingUtil.getString("KEY_API").equals("20")) {
            productInfoDTO = new Gson().fromJson(getIntent().getExtras().getString("product"), ApiProductBean.DataDTO.class);
        } else if (SettingUtil.getString("KEY_API").equals("21")) {
            Gson gson = new Gson();
            youqianlaiProduct = gson.fromJson(getIntent().getExtras().getString("product"), YouQianLaiProductBean.class);
        } else if (SettingUtil.getString("KEY_API").equals("22")) {
            pengYue2ProductBean = new Gson().fromJson(getIntent().getExtras().getString("product"), PengYue2ProductBean.class);
        } else if (SettingUtil.getString("KEY_API").equals("23")) {
            xinhuadaiproduct = new Gson().fromJson(getIntent().getExtras().getString("product"), XinHuaDaiProductBean.DataDTO.class);
        } else if (SettingUtil.getString("KEY_API").equals("24")) {
            Gson gson = new Gson();
            xinxiaorong2Product = gson.fromJson(getIntent().getExtras().getString("product"), new TypeToken<List<XinXiaoRong2ProductBean.DataDTO>>() {
            }.getType());
        } else if (SettingUtil.getString("KEY_API").equals("25")) {
            Gson gson = new Gson();
            renyihualist = gson.fromJson(getIntent().getExtras().getString("product"), new TypeToken<List<RenYiHuaProductBean.ProductListDTO>>() {
            }.getType());
        } else if (SettingUtil.getString("KEY_API").equals("26")) {
            xinketongContract = new Gson().fromJson(getIntent().getExtras().getString("product"), XinKeTongProductBean.ContractDTO.class);
            xinKeTongBody = new Gson().fromJson(getIntent().getExtras().getString("body"), XinKeTongBody.class);
            // Only the plain mobile from the "KEY_PHON" setting goes in the request after this.
            // The md5 form parsed from the extra is nulled so it is not serialised.
            xinKeTongBody.setMd5Mobile(null);
            xinKeTongBody.setMobile(SettingUtil.getString("KEY_PHON"));
        } else if (SettingUtil.getString("KEY_API").equals("27")) {
            jiYongProductBean = new Gson().fromJson(getIntent().getExtras().getString("product"), JiYongProductBean.DataDTO.class);
        } else if (SettingUtil.getString("KEY_API").equals("28")) {
            Gson gson = new Gson();
            lianronglist = gson.fromJson(getIntent().getExtras().getString("product"), new TypeToken<List<LianRongQBProductBean.DataDTO>>() {
            }.getType());
            // Kept apart from the product list because LianRongQBHttpPost.apply takes it as its
            // own argument.
            lianrongid = getIntent().getExtras().getString("id");
        } else if (SettingUtil.getString("KEY_API").equals("29")) {
            tianXiaFenQiProductBean = new Gson().fromJson(getIntent().getExtras().getString("product"), TianXiaFenQiProductBean.class);
        } else if (SettingUtil.getString("KEY_API").equals("30")) {
            yuanRongHuaProductBean = new Gson().fromJson(getIntent().getExtras().getString("product"), YuanRongHuaProductBean.class);
        }
        // The listener only calls submit; submit re-reads "KEY_API" instead of capturing the value
        // chosen here.
        tv_submit.setOnClickListener(view -> {
            submit();
        });
        // Render chain. For keys "5" and "9" nothing happens here, because their adapters draw the
        // rows.
        if (SettingUtil.getString("KEY_API").equals("1")) {
            tv_name.setText("鸿借-" + productInfoDTO.getMatch_info().getProduct_info().getName());
            // Links are drawn only when there is at least one agreement; otherwise tv_xieyi keeps
            // its layout text.
            if (productInfoDTO.getMatch_info().getAgreement_list() != null && productInfoDTO.getMatch_info().getAgreement_list().size() != 0) {
                String xieyiname = "点击查看";
                // Builds "点击查看《A》《B》…". The span offsets below rely on this exact order and on
                // each name being wrapped in one pair of 《》.
                for (int i = 0; i < productInfoDTO.getMatch_info().getAgreement_list().size(); i++) {
                    xieyiname = xieyiname + "《" + productInfoDTO.getMatch_info().getAgreement_list().get(i).getName() + "》";
                }
                tv_xieyi.setText(xieyiname);
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                // Span offsets skip the four characters of "点击查看". With names "借款协议" (4 chars) and
                // "授权书" (3 chars), the first span covers 4 to 10 and the next covers 10 to 15, the
                // full text length. textLength always marks where the next 《 begins.
                int textLength = 0;
                String allText = tv_xieyi.getText().toString();
                SpannableString ss = new SpannableString(allText);
                int startPosition = 0;
                int endPosition = 0;
                for (int i = 0; i < productInfoDTO.getMatch_info().getAgreement_list().size(); i++) {
                    if (i == 0) {
                        {
                            startPosition = 0 + 4;
                        }
                        endPosition = productInfoDTO.getMatch_info().getAgreement_list().get(i).getName().length() + 4;
                        textLength = 4;
                    } else {
                        {
                            startPosition = textLength;
                        }
                        endPosition = textLength + productInfoDTO.getMatch_info().getAgreement_list().get(i).getName().length();
                    }
                    // Copies the loop index into an effectively final local so each anonymous span
                    // captures its own agreement.
                    int finalI = i;
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // Opens the agreement through getxieyi, which fetches the text by
                            // agreement code and then opens XieYiActivity.
                            getxieyi(productInfoDTO.getMatch_info().getAgreement_list().get(finalI).getCode(), productInfoDTO.getMatch_info().getAgreement_list().get(finalI).getName());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Link colour and no underline apply to every span drawn this way in
                            // the file.
                            ds.setColor(Color.parseColor("#67C097"));
                            ds.setUnderlineText(false);
                        }
                    };
                    // endPosition counts only the name, so +2 adds the closing 》 and the opening 《
                    // that precedes the name. The brackets are part of the link.
                    ss.setSpan(clickableSpan, startPosition, endPosition + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textLength = endPosition + 2;
                }

                tv_xieyi.setText(ss);
            }
        } else if (SettingUtil.getString("KEY_API").equals("2")) {
            tv_name.setText("鸿借-" + api2Product.getProductName());
            if (api2Product.getThirdPartyAgreement() != null && !api2Product.getThirdPartyAgreement().toString().isEmpty()) {
                Gson gson = new Gson();
                // getThirdPartyAgreement() is handled as an untyped value; the toJson and fromJson
                // round trip converts it into typed agreement beans. The list must hold at least
                // one entry, since get(0) follows without a size check.
                List<Api2ProductBean.DataDTO.ProductDTO.XieYiBean1> agreementlist = gson.fromJson(gson.toJson(api2Product.getThirdPartyAgreement()), new TypeToken<List<Api2ProductBean.DataDTO.ProductDTO.XieYiBean1>>() {
                }.getType());
                String xieyiname = agreementlist.get(0).getName();
                String xieyiurl = agreementlist.get(0).getUrl();
                // Only the first agreement is shown, and its name is appended without added 《》.
                String xieyi = "点击查看" + xieyiname;
                tv_xieyi.setText(xieyi);
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                String allText = tv_xieyi.getText().toString();
                SpannableString ss = new SpannableString(allText);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", xieyiurl);
                        bundle.putString("title", xieyiname);
                        // startActivity(Class, Bundle) comes from BaseActivity; WebViewActivity
                        // reads the "url" and "title" keys set here.
                        startActivity(WebViewActivity.class, bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#67C097"));
                        ds.setUnderlineText(false);
                    }
                };
                // A single agreement spans from after the four-character prefix to the end of the
                // text.
                ss.setSpan(clickableSpan, 4, allText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv_xieyi.setText(ss);
            }
        } else if (SettingUtil.getString("KEY_API").equals("3")) {
            // the product name was already shown while parsing the extras
        } else if (SettingUtil.getString("KEY_API").equals("6")) {
            // Only the first matched product is shown, and its first user protocol is the only
            // link.
            tv_name.setText("鸿借-" + qhtlist.get(0).getProductName());
            if (qhtlist.get(0).getUserProtocolVos() != null && qhtlist.get(0).getUserProtocolVos().size() != 0) {
                String xieyi = "点击查看" + qhtlist.get(0).getUserProtocolVos().get(0).getProtocolName();
                tv_xieyi.setText(xieyi);
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                String allText = tv_xieyi.getText().toString();
                SpannableString ss = new SpannableString(allText);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                        Bundle bundle = new Bundle();
                        // The bundle reads qhtlist when clicked, not when the span is built, so it
                        // uses whatever list the field holds at that time.
                        bundle.putString("url", qhtlist.get(0).getUserProtocolVos().get(0).getProtocolUrl());
                        bundle.putString("title", qhtlist.get(0).getUserProtocolVos().get(0).getProtocolName());
                        startActivity(WebViewActivity.class, bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#67C097"));
                        ds.setUnderlineText(false);
                    }
                };
                ss.setSpan(clickableSpan, 4, allText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv_xieyi.setText(ss);
            }
        } else if (SettingUtil.getString("KEY_API").equals("7")) {
            // Same first-product, first-protocol layout as key "6", but the URL comes from
            // getProtocolValue().
            tv_name.setText("鸿借-" + wyProduct.get(0).getProductName());
            if (wyProduct.get(0).getUserProtocolVos() != null && wyProduct.get(0).getUserProtocolVos().size() != 0) {
                String xieyi = "点击查看" + wyProduct.get(0).getUserProtocolVos().get(0).getProtocolName();
                tv_xieyi.setText(xieyi);
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                String allText = tv_xieyi.getText().toString();
                SpannableString ss = new SpannableString(allText);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                        Bundle bundle = new Bundle();
                        bundle.putString("url", wyProduct.get(0).getUserProtocolVos().get(0).getProtocolValue());
                        bundle.putString("title", wyProduct.get(0).getUserProtocolVos().get(0).getProtocolName());
                        startActivity(WebViewActivity.class, bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#67C097"));
                        ds.setUnderlineText(false);
                    }
                };
                ss.setSpan(clickableSpan, 4, allText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv_xieyi.setText(ss);
            }
        } else if (SettingUtil.getString("KEY_API").equals("10")) {
            // Only the name is set here; the whole list is submitted later.
            tv_name.setText("鸿借-" + jiXiangProduct.get(0).getInsuranceProductsName());
        } else if (SettingUtil.getString("KEY_API").equals("11")) {
            // getChannel_code() must be non-null, because equals is called on it. "md01" picks the
            // first fixed label set and any other code picks the second.
            if (loginBean.getChannel_code().equals("md01")) {
                tv_name.setText("鸿借-豪时投资");
                tv_xieyi.setText("最高可借5万");
                tv_renshu.setText("期限：3-24个月");
            } else {
                tv_name.setText("鸿借-慧借钱包");
                tv_xieyi.setText("样例金融机构");
                tv_renshu.setText("期限3-24个月 年化6%-24%");
            }
        } else if (SettingUtil.getString("KEY_API").equals("12")) {
            tv_name.setText("鸿借-" + lehuaProduct.getProductName());
            // The agreement field is one object with a title and link, not a list, so a single
            // span is made.
            if (lehuaProduct.getAgreement_list() != null) {
                String xieyiname = lehuaProduct.getAgreement_list().getTitle();
                String xieyiurl = lehuaProduct.getAgreement_list().getLink();
                String xieyi = "点击查看" + xieyiname;
                tv_xieyi.setText(xieyi);
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                String allText = tv_xieyi.getText().toString();
                SpannableString ss = new SpannableString(allText);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", xieyiurl);
                        bundle.putString("title", xieyiname);
                        startActivity(WebViewActivity.class, bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#67C097"));
                        ds.setUnderlineText(false);
                    }
                };
                ss.setSpan(clickableSpan, 4, allText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv_xieyi.setText(ss);
            }
        } else if (SettingUtil.getString("KEY_API").equals("13")) {
            // Falls back to the company name when the product name is null, though not when it is
            // empty.
            tv_name.setText("鸿借-" + (wei51ProductBean.getProductName() != null ? wei51ProductBean.getProductName() : wei51ProductBean.getCompanyName()));
            if (wei51ProductBean.getProtocolList() != null && wei51ProductBean.getProtocolList().size() != 0) {
                String xieyiname = wei51ProductBean.getProtocolList().get(0).getProtocolName();
                String xieyiurl = wei51ProductBean.getProtocolList().get(0).getProtocolUrl();
                String xieyi = "点击查看" + xieyiname;
                tv_xieyi.setText(xieyi);
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                String allText = tv_xieyi.getText().toString();
                SpannableString ss = new SpannableString(allText);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", xieyiurl);
                        bundle.putString("title", xieyiname);
                        startActivity(WebViewActivity.class, bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#67C097"));
                        ds.setUnderlineText(false);
                    }
                };
                ss.setSpan(clickableSpan, 4, allText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv_xieyi.setText(ss);
            }
        } else if (SettingUtil.getString("KEY_API").equals("15")) {
            // Name from the first product. The agreement is a fixed "《个人信息授权书》" text rather than
            // data from the response.
            tv_name.setText("鸿借-" + (chengyitProduct.get(0).getProductName() != null ? chengyitProduct.get(0).getProductName() : chengyitProduct.get(0).getCompanyName()));
            String xieyi = "点击查看" + "《个人信息授权书》";
            tv_xieyi.setText(xieyi);
            tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

            String allText = tv_xieyi.getText().toString();
            SpannableString ss = new SpannableString(allText);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    // XieYiActivity receives the user name under "url", the ID number under
                    // "title" and the first product's uid under "uid".
                    bundle.putString("url", username);
                    bundle.putString("title", idcard);
                    bundle.putString("uid", chengyitProduct.get(0).getUid());
                    startActivity(XieYiActivity.class, bundle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#67C097"));
                    ds.setUnderlineText(false);
                }
            };
            ss.setSpan(clickableSpan, 4, allText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_xieyi.setText(ss);
        } else if (SettingUtil.getString("KEY_API").equals("16")) {
            tv_name.setText("鸿借-" + (youYiProduct.getProductName() != null ? youYiProduct.getProductName() : youYiProduct.getCompanyName()));
        } else if (SettingUtil.getString("KEY_API").equals("17")) {
            // The first order item supplies the company name; the order item list must not be
            // empty.
            tv_name.setText("鸿借-" + zhenXiangProduct.getOrderItemList().get(0).getCompanyName());
            String xieyi = "点击查看" + "《个人信息授权书》";
            tv_xieyi.setText(xieyi);
            tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

            String allText = tv_xieyi.getText().toString();
            SpannableString ss = new SpannableString(allText);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    // The agreement URL is a fixed host prefix followed by the order protocol URL,
                    // with its "{}" replaced by the first order item id.
                    bundle.putString("url", "http://apitest.partner-zx.example/" + zhenXiangProduct.getOrderProtocolUrl().replace("{}", zhenXiangProduct.getOrderItemList().get(0).getOrderItemId()));
                    bundle.putString("title", "个人信息授权书");
                    startActivity(WebViewActivity.class, bundle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#67C097"));
                    ds.setUnderlineText(false);
                }
            };
            ss.setSpan(clickableSpan, 4, allText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_xieyi.setText(ss);
        } else if (SettingUtil.getString("KEY_API").equals("18")) {
            // Reads the first list entry. getProtocols() is used without a null check, so the
            // response must always carry a list.
            tv_name.setText("鸿借-" + (haoHanProduct.getList().get(0).getProduct_name() != null ? haoHanProduct.getList().get(0).getProduct_name() : haoHanProduct.getList().get(0).getCompany_name()));
            if (haoHanProduct.getList().get(0).getProtocols().size() != 0) {
                String xieyiname = haoHanProduct.getList().get(0).getProtocols().get(0).getLabel();
                String xieyiurl = haoHanProduct.getList().get(0).getProtocols().get(0).getValue();
                // Fills the blank query values. For example "...?name=&idno=&t=1" becomes
                // "...?name=<username>&idno=<idcard>&t=1". A URL without the exact "name=&idno="
                // text stays unchanged.
                xieyiurl = xieyiurl.replace("name=&idno=", "name=" + username + "&idno=" + idcard);
                String finalXieyiurl = xieyiurl;
                String xieyi = "点击查看" + xieyiname;
                tv_xieyi.setText(xieyi);
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                String allText = tv_xieyi.getText().toString();
                SpannableString ss = new SpannableString(allText);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", finalXieyiurl);
                        bundle.putString("title", xieyiname);
                        startActivity(WebViewActivity.class, bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#67C097"));
                        ds.setUnderlineText(false);
                    }
                };
                ss.setSpan(clickableSpan, 4, allText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv_xieyi.setText(ss);
            }
        } else if (SettingUtil.getString("KEY_API").equals("19")) {
            // Same single-protocol pattern as key "7", with the URL taken from getProtocolValue().
            tv_name.setText("鸿借-" + weiHaoYongProduct.getProductName());
            if (weiHaoYongProduct.getUserProtocolVos() != null && weiHaoYongProduct.getUserProtocolVos().size() != 0) {
                String xieyi = "点击查看" + weiHaoYongProduct.getUserProtocolVos().get(0).getProtocolName();
                tv_xieyi.setText(xieyi);
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                String allText = tv_xieyi.getText().toString();
                SpannableString ss = new SpannableString(allText);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                        Bundle bundle = new Bundle();
                        bundle.putString("url", weiHaoYongProduct.getUserProtocolVos().get(0).getProtocolValue());
                        bundle.putString("title", weiHaoYongProduct.getUserProtocolVos().get(0).getProtocolName());
                        startActivity(WebViewActivity.class, bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#67C097"));
                        ds.setUnderlineText(false);
                    }
                };
                ss.setSpan(clickableSpan, 4, allText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv_xieyi.setText(ss);
            }
        } else if (SettingUtil.getString("KEY_API").equals("20")) {
            // Same layout as key "1"; only the click handler differs, calling getpudaixieyi.
            tv_name.setText("鸿借-" + productInfoDTO.getMatch_info().getProduct_info().getName());
            if (productInfoDTO.getMatch_info().getAgreement_list() != null && productInfoDTO.getMatch_info().getAgreement_list().size() != 0) {
                String xieyiname = "点击查看";
                for (int i = 0; i < productInfoDTO.getMatch_info().getAgreement_list().size(); i++) {
                    xieyiname = xieyiname + "《" + productInfoDTO.getMatch_info().getAgreement_list().get(i).getName() + "》";
                }
                tv_xieyi.setText(xieyiname);
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                int textLength = 0;
                String allText = tv_xieyi.getText().toString();
                SpannableString ss = new SpannableString(allText);
                int startPosition = 0;
                int endPosition = 0;
                for (int i = 0; i < productInfoDTO.getMatch_info().getAgreement_list().size(); i++) {
                    if (i == 0) {
                        {
                            startPosition = 0 + 4;
                        }
                        endPosition = productInfoDTO.getMatch_info().getAgreement_list().get(i).getName().length() + 4;
                        textLength = 4;
                    } else {
                        {
                            startPosition = textLength;
                        }
                        endPosition = textLength + productInfoDTO.getMatch_info().getAgreement_list().get(i).getName().length();
                    }
                    int finalI = i;
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            getpudaixieyi(productInfoDTO.getMatch_info().getAgreement_list().get(finalI).getCode(), productInfoDTO.getMatch_info().getAgreement_list().get(finalI).getName());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#67C097"));
                            ds.setUnderlineText(false);
                        }
                    };
                    ss.setSpan(clickableSpan, startPosition, endPosition + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textLength = endPosition + 2;
                }

                tv_xieyi.setText(ss);
            }
        } else if (SettingUtil.getString("KEY_API").equals("21")) {
            // Key "21" uses tv_xieyi for the product label, so its agreement links go to the
            // second text view.
            tv_xieyi1.setVisibility(View.VISIBLE);
            // A thirdparty type of "7" shows the partner product and partner company from
            // getYqlWholeProcessBumpVO(), which must then be non-null. Any other type shows a
            // fixed label with the product's own name and company.
            if (youqianlaiProduct.getData().getThirdpartyType() != null && youqianlaiProduct.getData().getThirdpartyType().equals("7")) {
                tv_xieyi.setText(youqianlaiProduct.getData().getYqlWholeProcessBumpVO().getPartnerProductName() + "(" + youqianlaiProduct.getData().getYqlWholeProcessBumpVO().getPartnerCompanyName() + ")");
                tv_name.setText("鸿借-" + youqianlaiProduct.getData().getProductName());
            } else {
                tv_name.setText("鸿借-有钱钱包");
                tv_xieyi.setText(youqianlaiProduct.getData().getProductName() + "(" + youqianlaiProduct.getData().getProductCompany() + ")");
            }

            // Extra products the user may authorise are listed with toggles; submit sends the ids
            // of those toggled on.
            if (youqianlaiProduct.getData().getMayAuthProductList() != null && youqianlaiProduct.getData().getMayAuthProductList().size() != 0) {
                lv_product.setVisibility(View.VISIBLE);
                YouQianLaiProductAdapter adapter = new YouQianLaiProductAdapter(youqianlaiProduct.getData().getMayAuthProductList());
                lv_product.setAdapter(adapter);
            }
            // Links exist only when the product has its own protocols. For type "7" the partner
            // protocols are then appended after them in the same text.
            if (youqianlaiProduct.getData().getProtocols() != null && youqianlaiProduct.getData().getProtocols().size() != 0) {
                String xieyiname = "点击查看";
                for (int i = 0; i < youqianlaiProduct.getData().getProtocols().size(); i++) {
                    xieyiname = xieyiname + "《" + youqianlaiProduct.getData().getProtocols().get(i).getName() + "》";
                }
                if (youqianlaiProduct.getData().getThirdpartyType() != null && youqianlaiProduct.getData().getThirdpartyType().equals("7")) {
                    if (youqianlaiProduct.getData().getYqlWholeProcessBumpVO().getPartnerProtocolList() != null && youqianlaiProduct.getData().getYqlWholeProcessBumpVO().getPartnerProtocolList().size() != 0) {
                        for (int i = 0; i < youqianlaiProduct.getData().getYqlWholeProcessBumpVO().getPartnerProtocolList().size(); i++) {
                            xieyiname = xieyiname + "《" + youqianlaiProduct.getData().getYqlWholeProcessBumpVO().getPartnerProtocolList().get(i).getName() + "》";
                        }
                    }
                }
                tv_xieyi1.setText(xieyiname);
                tv_xieyi1.setMovementMethod(LinkMovementMethod.getInstance());
                int textLength = 0;
                String allText = tv_xieyi1.getText().toString();
                SpannableString ss = new SpannableString(allText);
                int startPosition = 0;
                int endPosition = 0;
                // First pass spans the product's own protocols; each click fetches the text by
                // protocol id through getyouqianlaixieyi.
                for (int i = 0; i < youqianlaiProduct.getData().getProtocols().size(); i++) {
                    if (i == 0) {
                        {
                            startPosition = 0 + 4;
                        }
                        endPosition = youqianlaiProduct.getData().getProtocols().get(i).getName().length() + 4;
                        textLength = 4;
                    } else {
                        {
                            startPosition = textLength;
                        }
                        endPosition = textLength + youqianlaiProduct.getData().getProtocols().get(i).getName().length();
                    }
                    int finalI = i;
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            getyouqianlaixieyi(youqianlaiProduct.getData().getProtocols().get(finalI).getId(), youqianlaiProduct.getData().getProtocols().get(finalI).getName());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#67C097"));
                            ds.setUnderlineText(false);
                        }
                    };
                    ss.setSpan(clickableSpan, startPosition, endPosition + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textLength = endPosition + 2;
                }
                // Second pass continues from textLength, which the first pass left at the start of
                // the first partner 《. For a partner name of 5 chars starting at 15, the span is
                // 15 to 22.
                if (youqianlaiProduct.getData().getThirdpartyType() != null && youqianlaiProduct.getData().getThirdpartyType().equals("7")) {
                    if (youqianlaiProduct.getData().getYqlWholeProcessBumpVO().getPartnerProtocolList() != null && youqianlaiProduct.getData().getYqlWholeProcessBumpVO().getPartnerProtocolList().size() != 0) {
                        for (int i = 0; i < youqianlaiProduct.getData().getYqlWholeProcessBumpVO().getPartnerProtocolList().size(); i++) {
                            // Adds 2 for both brackets here, because the start is textLength, the
                            // opening 《, rather than the name.
                            endPosition = youqianlaiProduct.getData().getYqlWholeProcessBumpVO().getPartnerProtocolList().get(i).getName().length() + textLength + 2;
                            int finalI = i;
                            ClickableSpan clickableSpan = new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", youqianlaiProduct.getData().getYqlWholeProcessBumpVO().getPartnerProtocolList().get(finalI).getUrl());
                                    bundle.putString("title", youqianlaiProduct.getData().getYqlWholeProcessBumpVO().getPartnerProtocolList().get(finalI).getName());
                                    startActivity(WebViewActivity.class, bundle);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(Color.parseColor("#67C097"));
                                    ds.setUnderlineText(false);
                                }
                            };
                            ss.setSpan(clickableSpan, textLength, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textLength = endPosition;
                        }
                    }
                }


                tv_xieyi1.setText(ss);
            }
        } else if (SettingUtil.getString("KEY_API").equals("22")) {
            // The text is set even when there are no agreements, leaving the bare "点击查看".
            tv_name.setText("鸿借-" + pengYue2ProductBean.getProductName());
            String xieyiname = "点击查看";

            // The agreement names are concatenated only when there is a list, as in the span pass
            // below.
            for (int i = 0; pengYue2ProductBean.getAgreementList() != null && i < pengYue2ProductBean.getAgreementList().size(); i++) {
                xieyiname = xieyiname + "《" + pengYue2ProductBean.getAgreementList().get(i).getProtocolName() + "》";
            }
            tv_xieyi.setText(xieyiname);
            tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
            int textLength = 0;
            String allText = tv_xieyi.getText().toString();
            // Logs the assembled agreement text under the "tag" tag.
            Log.e("tag", allText);

            SpannableString ss = new SpannableString(allText);
            int startPosition = 0;
            int endPosition = 0;
            // When the list is null the plain "点击查看" set above stays, without links.
            if (pengYue2ProductBean.getAgreementList() != null) {
                for (int i = 0; i < pengYue2ProductBean.getAgreementList().size(); i++) {
                    if (i == 0) {
                        {
                            startPosition = 0 + 4;
                        }
                        endPosition = pengYue2ProductBean.getAgreementList().get(i).getProtocolName().length() + 4;
                        textLength = 4;
                    } else {
                        {
                            startPosition = textLength;
                        }
                        endPosition = textLength + pengYue2ProductBean.getAgreementList().get(i).getProtocolName().length();
                    }
                    int finalI = i;
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", pengYue2ProductBean.getAgreementList().get(finalI).getProtocolUrl());
                            bundle.putString("title", pengYue2ProductBean.getAgreementList().get(finalI).getProtocolName());
                            startActivity(WebViewActivity.class, bundle);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#67C097"));
                            ds.setUnderlineText(false);
                        }
                    };
                    ss.setSpan(clickableSpan, startPosition, endPosition + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textLength = endPosition + 2;
                }

                tv_xieyi.setText(ss);
            }
        } else if (SettingUtil.getString("KEY_API").equals("23")) {
            // Same single-agreement-object pattern as key "12".
            tv_name.setText("鸿借-" + xinhuadaiproduct.getProductName());
            if (xinhuadaiproduct.getAgreement_list() != null) {
                String xieyiname = xinhuadaiproduct.getAgreement_list().getTitle();
                String xieyiurl = xinhuadaiproduct.getAgreement_list().getLink();
                String xieyi = "点击查看" + xieyiname;
                tv_xieyi.setText(xieyi);
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                String allText = tv_xieyi.getText().toString();
                SpannableString ss = new SpannableString(allText);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", xieyiurl);
                        bundle.putString("title", xieyiname);
                        startActivity(WebViewActivity.class, bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#67C097"));
                        ds.setUnderlineText(false);
                    }
                };
                ss.setSpan(clickableSpan, 4, allText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv_xieyi.setText(ss);
            }
        } else if (SettingUtil.getString("KEY_API").equals("24")) {
            // First product's name and first protocol only; submit sends that product's id.
            tv_name.setText("鸿借-" + xinxiaorong2Product.get(0).getName());
            if (xinxiaorong2Product.get(0).getProtocolList() != null && xinxiaorong2Product.get(0).getProtocolList().size() != 0) {
                String xieyiname = xinxiaorong2Product.get(0).getProtocolList().get(0).getName();
                String xieyiurl = xinxiaorong2Product.get(0).getProtocolList().get(0).getUrl();
                String xieyi = "点击查看" + xieyiname;
                tv_xieyi.setText(xieyi);
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                String allText = tv_xieyi.getText().toString();
                SpannableString ss = new SpannableString(allText);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", xieyiurl);
                        bundle.putString("title", xieyiname);
                        startActivity(WebViewActivity.class, bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#67C097"));
                        ds.setUnderlineText(false);
                    }
                };
                ss.setSpan(clickableSpan, 4, allText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv_xieyi.setText(ss);
            }
        } else if (SettingUtil.getString("KEY_API").equals("25")) {
            // All protocols of the first product are linked; each opens its own URL in
            // WebViewActivity.
            tv_name.setText("鸿借-" + renyihualist.get(0).getProductName());
            if (renyihualist.get(0).getProtocolList() != null && renyihualist.get(0).getProtocolList().size() != 0) {
                String xieyiname = "点击查看";
                for (int i = 0; i < renyihualist.get(0).getProtocolList().size(); i++) {
                    xieyiname = xieyiname + "《" + renyihualist.get(0).getProtocolList().get(i).getProtocolName() + "》";
                }
                tv_xieyi.setText(xieyiname);
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                int textLength = 0;
                String allText = tv_xieyi.getText().toString();
                SpannableString ss = new SpannableString(allText);
                int startPosition = 0;
                int endPosition = 0;
                for (int i = 0; i < renyihualist.get(0).getProtocolList().size(); i++) {
                    if (i == 0) {
                        {
                            startPosition = 0 + 4;
                        }
                        endPosition = renyihualist.get(0).getProtocolList().get(i).getProtocolName().length() + 4;
                        textLength = 4;
                    } else {
                        {
                            startPosition = textLength;
                        }
                        endPosition = textLength + renyihualist.get(0).getProtocolList().get(i).getProtocolName().length();
                    }
                    int finalI = i;
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", renyihualist.get(0).getProtocolList().get(finalI).getProtocolUrl());
                            bundle.putString("title", renyihualist.get(0).getProtocolList().get(finalI).getProtocolName());
                            startActivity(WebViewActivity.class, bundle);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#67C097"));
                            ds.setUnderlineText(false);
                        }
                    };
                    ss.setSpan(clickableSpan, startPosition, endPosition + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textLength = endPosition + 2;
                }

                tv_xieyi.setText(ss);
            }
        } else if (SettingUtil.getString("KEY_API").equals("26")) {
            // Each contract item becomes a link to its contract URL.
            tv_name.setText("鸿借-" + xinketongContract.getProductName());
            if (xinketongContract.getContractItems() != null && xinketongContract.getContractItems().size() != 0) {
                String xieyiname = "点击查看";
                for (int i = 0; i < xinketongContract.getContractItems().size(); i++) {
                    xieyiname = xieyiname + "《" + xinketongContract.getContractItems().get(i).getContractName() + "》";
                }
                tv_xieyi.setText(xieyiname);
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                int textLength = 0;
                String allText = tv_xieyi.getText().toString();
                SpannableString ss = new SpannableString(allText);
                int startPosition = 0;
                int endPosition = 0;
                for (int i = 0; i < xinketongContract.getContractItems().size(); i++) {
                    if (i == 0) {
                        {
                            startPosition = 0 + 4;
                        }
                        endPosition = xinketongContract.getContractItems().get(i).getContractName().length() + 4;
                        textLength = 4;
                    } else {
                        {
                            startPosition = textLength;
                        }
                        endPosition = textLength + xinketongContract.getContractItems().get(i).getContractName().length();
                    }
                    int finalI = i;
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", xinketongContract.getContractItems().get(finalI).getContractUrl());
                            bundle.putString("title", xinketongContract.getContractItems().get(finalI).getContractName());
                            startActivity(WebViewActivity.class, bundle);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#67C097"));
                            ds.setUnderlineText(false);
                        }
                    };
                    ss.setSpan(clickableSpan, startPosition, endPosition + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textLength = endPosition + 2;
                }

                tv_xieyi.setText(ss);
            }
        } else if (SettingUtil.getString("KEY_API").equals("27")) {
            // Agreements are displayed only; submit for key "27" makes no network call.
            tv_name.setText("鸿借-" + jiYongProductBean.getProductName());
            if (jiYongProductBean.getAgreements() != null && jiYongProductBean.getAgreements().size() != 0) {
                String xieyiname = "点击查看";
                for (int i = 0; i < jiYongProductBean.getAgreements().size(); i++) {
                    xieyiname = xieyiname + "《" + jiYongProductBean.getAgreements().get(i).getName() + "》";
                }
                tv_xieyi.setText(xieyiname);
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                int textLength = 0;
                String allText = tv_xieyi.getText().toString();
                SpannableString ss = new SpannableString(allText);
                int startPosition = 0;
                int endPosition = 0;
                for (int i = 0; i < jiYongProductBean.getAgreements().size(); i++) {
                    if (i == 0) {
                        {
                            startPosition = 0 + 4;
                        }
                        endPosition = jiYongProductBean.getAgreements().get(i).getName().length() + 4;
                        textLength = 4;
                    } else {
                        {
                            startPosition = textLength;
                        }
                        endPosition = textLength + jiYongProductBean.getAgreements().get(i).getName().length();
                    }
                    int finalI = i;
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", jiYongProductBean.getAgreements().get(finalI).getUrl());
                            bundle.putString("title", jiYongProductBean.getAgreements().get(finalI).getName());
                            startActivity(WebViewActivity.class, bundle);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#67C097"));
                            ds.setUnderlineText(false);
                        }
                    };
                    ss.setSpan(clickableSpan, startPosition, endPosition + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textLength = endPosition + 2;
                }

                tv_xieyi.setText(ss);
            }
        } else if (SettingUtil.getString("KEY_API").equals("28")) {
            // All protocols of the first product are linked, with the usual prefix and bracket
            // offsets.
            tv_name.setText("鸿借-" + lianronglist.get(0).getProductName());
            if (lianronglist.get(0).getProtocolList() != null && lianronglist.get(0).getProtocolList().size() != 0) {
                String xieyiname = "点击查看";
                for (int i = 0; i < lianronglist.get(0).getProtocolList().size(); i++) {
                    xieyiname = xieyiname + "《" + lianronglist.get(0).getProtocolList().get(i).getProtocolName() + "》";
                }
                tv_xieyi.setText(xieyiname);
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                int textLength = 0;
                String allText = tv_xieyi.getText().toString();
                SpannableString ss = new SpannableString(allText);
                int startPosition = 0;
                int endPosition = 0;
                for (int i = 0; i < lianronglist.get(0).getProtocolList().size(); i++) {
                    if (i == 0) {
                        {
                            startPosition = 0 + 4;
                        }
                        endPosition = lianronglist.get(0).getProtocolList().get(i).getProtocolName().length() + 4;
                        textLength = 4;
                    } else {
                        {
                            startPosition = textLength;
                        }
                        endPosition = textLength + lianronglist.get(0).getProtocolList().get(i).getProtocolName().length();
                    }
                    int finalI = i;
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", lianronglist.get(0).getProtocolList().get(finalI).getProtocolUrl());
                            bundle.putString("title", lianronglist.get(0).getProtocolList().get(finalI).getProtocolName());
                            startActivity(WebViewActivity.class, bundle);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#67C097"));
                            ds.setUnderlineText(false);
                        }
                    };
                    ss.setSpan(clickableSpan, startPosition, endPosition + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textLength = endPosition + 2;
                }

                tv_xieyi.setText(ss);
            }
        } else if (SettingUtil.getString("KEY_API").equals("29")) {
            // The title uses the API alias rather than a product name.
            tv_name.setText("鸿借-" + tianXiaFenQiProductBean.getData().getApiAlias());
            String xieyiname = "";
            List<TianXiaFenQiProductBean.DataDTO.AgreementsDTO.DefaultAgreementsDTO> tianxiaagreelist = new ArrayList<>();
            // Default agreements come first, then the third-party ones, and span order follows
            // that list. ArrayList.addAll throws on a null collection, so both lists and the third
            // agreement object must be present.
            tianxiaagreelist.addAll(tianXiaFenQiProductBean.getData().getAgreements().getDefaultAgreements());
            tianxiaagreelist.addAll(tianXiaFenQiProductBean.getData().getAgreements().getThirdAgreement().getAgreements());
            // xieyiname starts empty and is set only here, so with no agreements tv_xieyi is left
            // as it was.
            if (tianxiaagreelist.size() != 0) {
                xieyiname = "点击查看";
                for (int i = 0; i < tianxiaagreelist.size(); i++) {
                    xieyiname = xieyiname + "《" + tianxiaagreelist.get(i).getContractName() + "》";
                }
                tv_xieyi.setText(xieyiname);
                tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                int textLength = 0;
                String allText = tv_xieyi.getText().toString();
                SpannableString ss = new SpannableString(allText);
                int startPosition = 0;
                int endPosition = 0;
                for (int i = 0; i < tianxiaagreelist.size(); i++) {
                    if (i == 0) {
                        {
                            startPosition = 0 + 4;
                        }
                        endPosition = tianxiaagreelist.get(i).getContractName().length() + 4;
                        textLength = 4;
                    } else {
                        {
                            startPosition = textLength;
                        }
                        endPosition = textLength + tianxiaagreelist.get(i).getContractName().length();
                    }
                    int finalI = i;
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", tianxiaagreelist.get(finalI).getContractUrl());
                            bundle.putString("title", tianxiaagreelist.get(finalI).getContractName());
                            startActivity(WebViewActivity.class, bundle);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#67C097"));
                            ds.setUnderlineText(false);
                        }
                    };
                    ss.setSpan(clickableSpan, startPosition, endPosition + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textLength = endPosition + 2;
                }

                tv_xieyi.setText(ss);
            }
        } else if (SettingUtil.getString("KEY_API").equals("30")) {
            // No organ, or a goods id of "0", means there is no matched organ product. In that case the first
            // matched platform's name and protocols are shown, and submit() uses the platform
            // call.
            if (yuanRongHuaProductBean.getData().getPlanMatchOrgans() != null && !yuanRongHuaProductBean.getData().getPlanMatchOrgans().getPlanMatchGoodsId().equals("0")) {
                // Organ path: the name and protocols come from getPlanMatchOrgans().
                tv_name.setText("鸿借-" + yuanRongHuaProductBean.getData().getPlanMatchOrgans().getPlanMatchGoodsName());
                if (yuanRongHuaProductBean.getData().getPlanMatchOrgans().getPlanMatchProtocol() != null && yuanRongHuaProductBean.getData().getPlanMatchOrgans().getPlanMatchProtocol().size() != 0) {
                    String xieyiname = "点击查看";
                    for (int i = 0; i < yuanRongHuaProductBean.getData().getPlanMatchOrgans().getPlanMatchProtocol().size(); i++) {
                        xieyiname = xieyiname + "《" + yuanRongHuaProductBean.getData().getPlanMatchOrgans().getPlanMatchProtocol().get(i).getProtocolName() + "》";
                    }
                    tv_xieyi.setText(xieyiname);
                    tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                    int textLength = 0;
                    String allText = tv_xieyi.getText().toString();
                    SpannableString ss = new SpannableString(allText);
                    int startPosition = 0;
                    int endPosition = 0;
                    for (int i = 0; i < yuanRongHuaProductBean.getData().getPlanMatchOrgans().getPlanMatchProtocol().size(); i++) {
                        if (i == 0) {
                            {
                                startPosition = 0 + 4;
                            }
                            endPosition = yuanRongHuaProductBean.getData().getPlanMatchOrgans().getPlanMatchProtocol().get(i).getProtocolName().length() + 4;
                            textLength = 4;
                        } else {
                            {
                                startPosition = textLength;
                            }
                            endPosition = textLength + yuanRongHuaProductBean.getData().getPlanMatchOrgans().getPlanMatchProtocol().get(i).getProtocolName().length();
                        }
                        int finalI = i;
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", yuanRongHuaProductBean.getData().getPlanMatchOrgans().getPlanMatchProtocol().get(finalI).getProtocolUrl());
                                bundle.putString("title", yuanRongHuaProductBean.getData().getPlanMatchOrgans().getPlanMatchProtocol().get(finalI).getProtocolName());
                                startActivity(WebViewActivity.class, bundle);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#67C097"));
                                ds.setUnderlineText(false);
                            }
                        };
                        ss.setSpan(clickableSpan, startPosition, endPosition + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textLength = endPosition + 2;
                    }

                    tv_xieyi.setText(ss);
                }
            } else {
                // Platform path: only the first platform result is shown, though submit applies to
                // every platform account.
                tv_name.setText("鸿借-" + yuanRongHuaProductBean.getData().getPlanMatchPlatforms().getResultList().get(0).getPlatformName());
                if (yuanRongHuaProductBean.getData().getPlanMatchPlatforms().getResultList().get(0).getPlatformProtocolList() != null && yuanRongHuaProductBean.getData().getPlanMatchPlatforms().getResultList().get(0).getPlatformProtocolList().size() != 0) {
                    String xieyiname = "点击查看";
                    for (int i = 0; i < yuanRongHuaProductBean.getData().getPlanMatchPlatforms().getResultList().get(0).getPlatformProtocolList().size(); i++) {
                        xieyiname = xieyiname + "《" + yuanRongHuaProductBean.getData().getPlanMatchPlatforms().getResultList().get(0).getPlatformProtocolList().get(i).getProtocolName() + "》";
                    }
                    tv_xieyi.setText(xieyiname);
                    tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                    int textLength = 0;
                    String allText = tv_xieyi.getText().toString();
                    SpannableString ss = new SpannableString(allText);
                    int startPosition = 0;
                    int endPosition = 0;
                    for (int i = 0; i < yuanRongHuaProductBean.getData().getPlanMatchPlatforms().getResultList().get(0).getPlatformProtocolList().size(); i++) {
                        if (i == 0) {
                            {
                                startPosition = 0 + 4;
                            }
                            endPosition = yuanRongHuaProductBean.getData().getPlanMatchPlatforms().getResultList().get(0).getPlatformProtocolList().get(i).getProtocolName().length() + 4;
                            textLength = 4;
                        } else {
                            {
                                startPosition = textLength;
                            }
                            endPosition = textLength + yuanRongHuaProductBean.getData().getPlanMatchPlatforms().getResultList().get(0).getPlatformProtocolList().get(i).getProtocolName().length();
                        }
                        int finalI = i;
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", yuanRongHuaProductBean.getData().getPlanMatchPlatforms().getResultList().get(0).getPlatformProtocolList().get(finalI).getProtocolUrl());
                                bundle.putString("title", yuanRongHuaProductBean.getData().getPlanMatchPlatforms().getResultList().get(0).getPlatformProtocolList().get(finalI).getProtocolName());
                                startActivity(WebViewActivity.class, bundle);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#67C097"));
                                ds.setUnderlineText(false);
                            }
                        };
                        ss.setSpan(clickableSpan, startPosition, endPosition + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textLength = endPosition + 2;
                    }

                    tv_xieyi.setText(ss);
                }
            }
        }


    }

    @Override
    protected int setLayout() {
        // Layout that holds the views found in initView.
        return R.layout.activity_apiprodut;
    }


    /**
     * Fetches an agreement for key "1" by its code together with the product's form id and product
     * id. On status 1 the returned content goes to XieYiActivity under "url". Other statuses and
     * errors do nothing visible.
     */
    private void getxieyi(String id, String name) {
        Api1HttpPost.protocol(id, productInfoDTO.getForm_id(), productInfoDTO.getMatch_info().getProduct_id(), new Api1HttpPost.Get<BaseBean<LoginBean>>() {
            @Override
            public void success(BaseBean<LoginBean> bean) {
                if (bean.getStatus() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", name);
                    bundle.putString("url", bean.getData().getContent());
                    startActivity(XieYiActivity.class, bundle);
                }
            }

            @Override
            public void error(Throwable e) {

            }
        });
    }

    /**
     * Same flow as getxieyi, but through PuDaiHttpPost, for key "20".
     */
    private void getpudaixieyi(String id, String name) {
        PuDaiHttpPost.protocol(id, productInfoDTO.getForm_id(), productInfoDTO.getMatch_info().getProduct_id(), new PuDaiHttpPost.Get<BaseBean<LoginBean>>() {
            @Override
            public void success(BaseBean<LoginBean> bean) {
                if (bean.getStatus() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", name);
                    bundle.putString("url", bean.getData().getContent());
                    startActivity(XieYiActivity.class, bundle);
                }
            }

            @Override
            public void error(Throwable e) {

            }
        });
    }

    /**
     * Fetches one key "21" protocol by id. Code 200 opens XieYiActivity with the content; anything
     * else does nothing.
     */
    private void getyouqianlaixieyi(String id, String name) {
        YouQianLaiHttpPost.protocol(id, new YouQianLaiHttpPost.Get<BaseBean<LoginBean>>() {
            @Override
            public void success(BaseBean<LoginBean> bean) {
                if (bean.getCode() == 200) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", name);
                    bundle.putString("url", bean.getData().getContent());
                    startActivity(XieYiActivity.class, bundle);
                }
            }

            @Override
            public void error(Throwable e) {

            }
        });
    }

    /**
     * Starts two independent requests, for the template and the user's uuid. Neither waits for the
     * other, and their order of arrival is not fixed. submit and the row click check both fields
     * before using them.
     */
    private void getapi3xieyi(String platform) {
        if (platform == null || platform.isEmpty()) {
            platform = "InfoEmpower";
        }
        // The scalars converter returns the response body as a raw String, which is how the
        // template text is kept.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.partner-api3.example/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        Api3HttpUrl api3HttpUrl = retrofit.create(Api3HttpUrl.class);
        // The request is authorised with the stored "KEY_TOKEN", so it goes over https.
        Call<String> call = api3HttpUrl.agreement(SettingUtil.getString("KEY_TOKEN"), platform);
        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // body() is null for a non-2xx response, so api3xieyi can stay null after an error
                // reply; the user is told, as on a failure.
                api3xieyi = response.body();
                if (api3xieyi == null) {
                    showToast("协议获取失败，请重试");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showToast("协议获取失败，请重试");
            }
        });
        // Runs alongside the agreement request; a failure leaves api3uuid null and shows the same
        // toast.
        Api3HttpPost.me(new Api3HttpPost.Get<Api3MeBean>() {

            @Override
            public void success(Api3MeBean bean) {
                api3uuid = bean.getUuid();
            }

            @Override
            public void error(Throwable e) {
                showToast("协议获取失败，请重试");
            }
        });
    }

    /**
     * Shows the loading state, then makes the call for the active key. Each network callback hides
     * the loading state; success opens ProductSuccessActivity with an empty "json" and "type" 2,
     * and most branches also call MainDian with "pushBiaodan" first. Success codes differ by
     * partner and are checked in each branch.
     */
    private void submit() {
        showBaseLoading();
        if (SettingUtil.getString("KEY_API").equals("1")) {
            // Confirms by the match's step id. Status 1 counts as success; otherwise the server's
            // info text is shown.
            Api1HttpPost.confirm(productInfoDTO.getMatch_info().getStep_id(), new Api1HttpPost.Get<BaseBean<LoginBean>>() {
                @Override
                public void error(Throwable e) {
                    showToast("提交失败，请重试");
                    hideBaseLoading();
                }

                @Override
                public void success(BaseBean<LoginBean> bean) {
                    hideBaseLoading();
                    if (bean.getStatus() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast(bean.getInfo());
                    }
                }
            });

        } else if (SettingUtil.getString("KEY_API").equals("2")) {
            // The product record call's result is ignored; only setproduct decides the outcome.
            Api2HttpPost.productRecord(api2Product.getId(), new Api2HttpPost.Get<Api2BaseBean>() {
                @Override
                public void error(Throwable e) {

                }

                @Override
                public void success(Api2BaseBean bean) {

                }
            });
            Api2HttpPost.setproduct(api2Product.getId(), new Api2HttpPost.Get<Api2BaseBean>() {
                @Override
                public void error(Throwable e) {
                    showToast("提交失败，请重试");
                    hideBaseLoading();
                }

                @Override

                public void success(Api2BaseBean bean) {
                    hideBaseLoading();
                    // Code 200 is success; otherwise the server message is shown.
                    if (bean.getCode() == 200) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast(bean.getMsg());
                    }
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("3")) {
            // Sends the body parsed from the extras as is; code 200 is success.
            ApiHttpPost.pushproduct(apiBody, new ApiHttpPost.Get<AnXinProductBean>() {
                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }

                @Override

                public void success(AnXinProductBean bean) {
                    hideBaseLoading();
                    if (bean.getCode() == 200) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast(bean.getMsg());
                    }
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("5")) {
            // Key "5" builds the company text and fills the template before pushing it.
            Api3Body body = new Api3Body();
            String company = "";
            // With one product the company name comes from its result platform when present and
            // non-empty, otherwise from the platform product's mech name.
            if (list.size() == 1) {
                if (list.get(0).getResult() != null && list.get(0).getResult().getPlatform() != null && list.get(0).getResult().getPlatform().getCompany_name() != null && !list.get(0).getResult().getPlatform().getCompany_name().isEmpty()) {
                    company = list.get(0).getResult().getPlatform().getCompany_name();
                } else {
                    company = list.get(0).getPlatform_product().getMech_name();
                }
            } else {
                // Several products are joined with "、", with no separator after the last. For
                // example, names A, B and C give "A、B、C".
                for (int i = 0; i < list.size(); i++) {
                    if (i != list.size() - 1) {
                        if (list.get(i).getResult() != null && list.get(i).getResult().getPlatform() != null && list.get(i).getResult().getPlatform().getCompany_name() != null && !list.get(i).getResult().getPlatform().getCompany_name().isEmpty()) {
                            company = company + list.get(i).getResult().getPlatform().getCompany_name() + "、";
                        } else {
                            company = company + list.get(i).getPlatform_product().getMech_name() + "、";
                        }
                    } else {
                        if (list.get(i).getResult() != null && list.get(i).getResult().getPlatform() != null && list.get(i).getResult().getPlatform().getCompany_name() != null && !list.get(i).getResult().getPlatform().getCompany_name().isEmpty()) {
                            company = company + list.get(i).getResult().getPlatform().getCompany_name();
                        } else {
                            company = company + list.get(i).getPlatform_product().getMech_name();
                        }
                    }
                }
            }
            // Fills the template placeholders. api3xieyi and api3uuid come from the asynchronous
            // calls in getapi3xieyi; until both have answered, or when either failed, submit stops
            // here with the retry toast. "{$date}" uses the first product's updated_at.
            if (api3xieyi == null || api3uuid == null) {
                hideBaseLoading();
                showToast("提交失败，请重试");
                return;
            }
            // These replacements overwrite the shared api3xieyi field. After one submit, later
            // readers, including the row click in ProductAdapter, get the filled text rather than
            // the template.
            api3xieyi = api3xieyi.replace("{$reg_user_phone}", SettingUtil.getString("KEY_PHON"));
            api3xieyi = api3xieyi.replace("{$date}", list.get(0).getUpdated_at());
            api3xieyi = api3xieyi.replace("{$reg_user_id}", api3uuid);
            api3xieyi = api3xieyi.replace("{$reg_user_name}", api3name);
            api3xieyi = api3xieyi.replace("{$reg_company}", company);
            Log.e("tagjigou", company);
            Log.e("api3xieyi", api3xieyi);


            body.setContent(api3xieyi);
            // The plan id is sent as the fixed string "0".
            body.setPlan_id("0");
            body.setInfo_id(api3infoid);
            // Any success callback counts as success here; the returned list is not inspected.
            Api3HttpPost.pushproduct(body, new Api3HttpPost.Get<List<Object>>() {
                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }

                @Override

                public void success(List<Object> list) {
                    MainDian("pushBiaodan");
                    hideBaseLoading();
                    Bundle bundle = new Bundle();
                    bundle.putString("json", "");
                    bundle.putInt("type", 2);
                    startActivity(ProductSuccessActivity.class, bundle);
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("6")) {
            ApiQHTBody body = new ApiQHTBody();
            // Applies for the first product's plan; code 0 is success.
            body.setPlanId(qhtlist.get(0).getPlanId());
            Api4HttpPost.confirm(body, new Api4HttpPost.Get<BaseBean<LoginBean>>() {
                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }

                @Override

                public void success(BaseBean<LoginBean> bean) {
                    hideBaseLoading();
                    if (bean.getCode() == 0) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast("提交失败，请重试");
                    }
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("7")) {
            ApiWYBody body = new ApiWYBody();
            // Same as key "6" through Api5HttpPost; code 0 is success.
            body.setPlanId(wyProduct.get(0).getPlanId());
            Api5HttpPost.confirm(body, new Api5HttpPost.Get<BaseBean<LoginBean>>() {
                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }

                @Override

                public void success(BaseBean<LoginBean> bean) {
                    hideBaseLoading();
                    if (bean.getCode() == 0) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast("提交失败，请重试");
                    }
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("9")) {
            // allproductids collects every product id to apply for. productids holds only those
            // that carry protocols, which must be agreed to first.
            List<Integer> allproductids = new ArrayList<>();
            List<Integer> productids = new ArrayList<>();
            // Every product id is kept for apply; ids of products with a non-empty protocol list
            // are also kept for the agreement call.
            for (int i = 0; i < srProduct.size(); i++) {
                allproductids.add(srProduct.get(i).getId());
                if (srProduct.get(i).getProtocolList() != null && srProduct.get(i).getProtocolList().size() != 0) {
                    productids.add(srProduct.get(i).getId());
                }
            }
            // When any product has protocols, they are agreed first, and apply runs only if that
            // call returns 200. Both calls must succeed to reach the success screen.
            if (productids.size() != 0) {
                Api7HttpPost.xieyiagreement(productids, new Api7HttpPost.Get<BaseBean>() {
                    @Override
                    public void success(BaseBean bean) {

                        if (bean.getCode() == 200) {
                            Api7HttpPost.apply(allproductids, new Api7HttpPost.Get<BaseBean<LoginBean>>() {
                                @Override
                                public void error(Throwable e) {
                                    hideBaseLoading();
                                    showToast("提交失败，请重试");
                                }

                                @Override

                                public void success(BaseBean<LoginBean> bean) {
                                    hideBaseLoading();
                                    if (bean.getCode() == 200) {
                                        MainDian("pushBiaodan");
                                        Bundle bundle = new Bundle();
                                        bundle.putString("json", "");
                                        bundle.putInt("type", 2);
                                        startActivity(ProductSuccessActivity.class, bundle);
                                    } else {
                                        showToast("提交失败，请重试");
                                    }
                                }
                            });
                        } else {
                            hideBaseLoading();
                            showToast("提交失败，请重试");
                        }

                    }

                    @Override
                    public void error(Throwable e) {
                        hideBaseLoading();
                        showToast("提交失败，请重试");
                    }
                });
            } else {
                // No protocols to agree to, so apply runs directly with all ids.
                Api7HttpPost.apply(allproductids, new Api7HttpPost.Get<BaseBean<LoginBean>>() {
                    @Override
                    public void error(Throwable e) {
                        hideBaseLoading();
                        showToast("提交失败，请重试");
                    }

                    @Override

                    public void success(BaseBean<LoginBean> bean) {
                        hideBaseLoading();
                        if (bean.getCode() == 200) {
                            MainDian("pushBiaodan");
                            Bundle bundle = new Bundle();
                            bundle.putString("json", "");
                            bundle.putInt("type", 2);
                            startActivity(ProductSuccessActivity.class, bundle);
                        } else {
                            showToast("提交失败，请重试");
                        }
                    }
                });
            }

        } else if (SettingUtil.getString("KEY_API").equals("10")) {
            // Sends the whole parsed list; code 200 is success.
            JiXiangHttpPost.apply(jiXiangProduct, new JiXiangHttpPost.Get<BaseBean>() {
                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }


                @Override
                public void success(BaseBean bean) {
                    hideBaseLoading();
                    if (bean.getCode() == 200) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast("提交失败，请重试");
                    }
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("11")) {
            // Key "11" makes no request and goes straight to the success screen; the loading shown
            // at the start of submit is not hidden here.
            MainDian("pushBiaodan");
            Bundle bundle = new Bundle();
            bundle.putString("json", "");
            bundle.putInt("type", 2);
            startActivity(ProductSuccessActivity.class, bundle);
        } else if (SettingUtil.getString("KEY_API").equals("12")) {
            // pushOrg takes only the callback; code 200 is success.
            LeHuaHttpPost.pushOrg(new LeHuaHttpPost.Get<BaseBean>() {
                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }


                @Override
                public void success(BaseBean bean) {
                    hideBaseLoading();
                    if (bean.getCode() == 200) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast("提交失败，请重试");
                    }
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("13")) {

            // Sends the prepared body; code 200 is success.
            Wei51HttpPost.apply(wei51Body, new Wei51HttpPost.Get<BaseBean>() {
                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }


                @Override
                public void success(BaseBean bean) {
                    hideBaseLoading();
                    if (bean.getCode() == 200) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast("提交失败，请重试");
                    }
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("15")) {
            ChengYiTBody body = new ChengYiTBody();
            // Every product adds one org id and plan id pair, so the apply covers all products,
            // not only the shown first one.
            List<ChengYiTBody.ProductBean> productBeanList = new ArrayList<>();
            for (int i = 0; i < chengyitProduct.size(); i++) {
                ChengYiTBody.ProductBean productBean = new ChengYiTBody.ProductBean();
                productBean.setOrgId(chengyitProduct.get(i).getOrgId());
                productBean.setPlanId(chengyitProduct.get(i).getPlanId());
                productBeanList.add(productBean);
            }
            body.setList(productBeanList);
            ChengYiTHttpPost.apply(body, new ChengYiTHttpPost.Get<BaseBean>() {
                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }


                @Override
                public void success(BaseBean bean) {
                    hideBaseLoading();
                    // This partner signals success with code 1000.
                    if (bean.getCode() == 1000) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast("提交失败，请重试");
                    }
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("16")) {


            // apply takes only the callback; code 200 is success.
            YouYiHttpPost.apply(new YouYiHttpPost.Get<BaseBean>() {
                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }


                @Override
                public void success(BaseBean bean) {
                    hideBaseLoading();
                    if (bean.getCode() == 200) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast("提交失败，请重试");
                    }
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("17")) {
            List<String> orderItemIds = new ArrayList<>();
            // Collects every order item id; the order id goes alongside them.
            for (int i = 0; i < zhenXiangProduct.getOrderItemList().size(); i++) {
                orderItemIds.add(zhenXiangProduct.getOrderItemList().get(i).getOrderItemId());
            }
            ZhenXiangHttpPost.apply(zhenXiangProduct.getOrderId(), orderItemIds, new ZhenXiangHttpPost.Get<BaseBean>() {
                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }


                @Override
                public void success(BaseBean bean) {
                    hideBaseLoading();
                    // Success is a response code of 1.
                    if (bean.getRspCode() == 1) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast("提交失败，请重试");
                    }
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("18")) {
            List<String> protocolUrls = new ArrayList<>();
            // Gathers every protocol URL of every list entry with the name and ID number filled
            // in. For two entries with two and one protocols, three URLs are sent.
            for (int i = 0; i < haoHanProduct.getList().size(); i++) {
                if (haoHanProduct.getList().get(i).getProtocols().size() != 0) {
                    for (int j = 0; j < haoHanProduct.getList().get(i).getProtocols().size(); j++) {
                        String protocolsurl = haoHanProduct.getList().get(i).getProtocols().get(j).getValue();
                        protocolsurl = protocolsurl.replace("name=&idno=", "name=" + username + "&idno=" + idcard);
                        protocolUrls.add(protocolsurl);
                    }
                }

            }

            HaoHanBody body = new HaoHanBody();
            body.setTid(haoHanProduct.getTid());
            body.setName(username);
            body.setIdno(idcard);
            // The authorisation time is the device's current local time in "yyyy-MM-dd HH:mm:ss"
            // form.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateTime = sdf.format(new Date());
            body.setAuthorize_time(dateTime);
            body.setAuthorize(protocolUrls);

            HaoHanHttpPost.apply(body, new HaoHanHttpPost.Get<BaseBean>() {
                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    // An HTTP 422 reply gets a toast asking for a correct name and ID number; any
                    // other failure gets the generic retry toast.
                    if (e instanceof HttpException) {
                        HttpException exception = (HttpException) e;
                        if (exception != null) {
                            if (exception.code() == 422) {
                                showToast("请输入正确的姓名和身份证号");
                            } else {
                                showToast("提交失败，请重试");
                            }
                        } else {
                            showToast("提交失败，请重试");
                        }
                    } else {
                        showToast("提交失败，请重试");
                    }
                }


                @Override
                public void success(BaseBean bean) {
                    hideBaseLoading();
                    // Code 0 is success for this partner.
                    if (bean.getCode() == 0) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast("提交失败，请重试");
                    }
                }
            });

        } else if (SettingUtil.getString("KEY_API").equals("19")) {
            WeiHaoYongBody body = new WeiHaoYongBody();
            // Confirms by the product's plan id; code 0 is success.
            body.setPlanId(weiHaoYongProduct.getPlanId());
            WeiHaoYongHttpPost.confirm(body, new WeiHaoYongHttpPost.Get<WeiHaoYongDispatchBean>() {
                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }


                @Override
                public void success(WeiHaoYongDispatchBean bean) {
                    hideBaseLoading();
                    if (bean.getCode() == 0) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast("提交失败，请重试");
                    }
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("20")) {
            // Same confirm-by-step-id flow as key "1" through PuDaiHttpPost, but it also calls
            // MainDian on status 1.
            PuDaiHttpPost.confirm(productInfoDTO.getMatch_info().getStep_id(), new PuDaiHttpPost.Get<BaseBean<LoginBean>>() {
                @Override
                public void error(Throwable e) {
                    showToast("提交失败，请重试");
                    hideBaseLoading();
                }

                @Override
                public void success(BaseBean<LoginBean> bean) {
                    hideBaseLoading();
                    if (bean.getStatus() == 1) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast(bean.getInfo());
                    }
                }
            });

        } else if (SettingUtil.getString("KEY_API").equals("21")) {
            List<String> protocols = new ArrayList<>();
            List<String> productids = new ArrayList<>();
            // Every own protocol id is sent as agreed. getProtocols() is read without a null check
            // here, unlike in initView.
            for (int i = 0; i < youqianlaiProduct.getData().getProtocols().size(); i++) {
                protocols.add(youqianlaiProduct.getData().getProtocols().get(i).getId());
            }
            // The main product id goes first, followed by may-auth products toggled to type 1 in
            // the adapter. With no may-auth list, the product id list is sent empty.
            if (youqianlaiProduct.getData().getMayAuthProductList() != null && youqianlaiProduct.getData().getMayAuthProductList().size() != 0) {
                productids.add(youqianlaiProduct.getData().getId());
                for (int i = 0; i < youqianlaiProduct.getData().getMayAuthProductList().size(); i++) {
                    if (youqianlaiProduct.getData().getMayAuthProductList().get(i).getType() == 1) {
                        productids.add(youqianlaiProduct.getData().getMayAuthProductList().get(i).getId());
                    }
                }
            }
            YouQianLaiBody body = new YouQianLaiBody();
            // The order number is always 0; the serial number identifies the match.
            body.setOrderNum(0);
            body.setSerialNo(youqianlaiProduct.getData().getSerialNo());
            body.setProtocolIds(protocols);
            body.setProductIds(productids);
            YouQianLaiHttpPost.apply(body, new YouQianLaiHttpPost.Get<BaseBean>() {
                @Override
                public void error(Throwable e) {
                    showToast("提交失败，请重试");
                    hideBaseLoading();
                }

                @Override
                public void success(BaseBean bean) {
                    hideBaseLoading();
                    if (bean.getCode() == 200) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast(bean.getMsg());
                    }
                }
            });

        } else if (SettingUtil.getString("KEY_API").equals("22")) {
            // apply takes no product data; code 200 is success, otherwise the server message is
            // shown.
            PengYue2HttpPost.apply(new PengYue2HttpPost.Get<BaseBean<PengYue2ProductBean>>() {
                @Override
                public void success(BaseBean<PengYue2ProductBean> bean) {
                    hideBaseLoading();
                    if (bean.getCode() == 200) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast(bean.getMsg());
                    }
                }

                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }
            });


        } else if (SettingUtil.getString("KEY_API").equals("23")) {

            // Same pushOrg pattern as key "12" through XinHuaDaiHttpPost.
            XinHuaDaiHttpPost.pushOrg(new XinHuaDaiHttpPost.Get<BaseBean>() {
                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }


                @Override
                public void success(BaseBean bean) {
                    hideBaseLoading();
                    if (bean.getCode() == 200) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast("提交失败，请重试");
                    }
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("24")) {

            // Applies with the first product's id; code 0 is success.
            XinXiaoRong2HttpPost.pushOrg(xinxiaorong2Product.get(0).getId(), new XinXiaoRong2HttpPost.Get<BaseBean<XinXiaoRong2ApplyBean>>() {
                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }


                @Override
                public void success(BaseBean<XinXiaoRong2ApplyBean> bean) {
                    hideBaseLoading();
                    if (bean.getCode() == 0) {
                        MainDian("pushBiaodan");
                        if (bean.getData().getUrl() != null && !bean.getData().getUrl().isEmpty()) {

                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast("提交失败，请重试");
                    }
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("25")) {

            // Applies with the first product's tag. Success needs code 0 and then a result of 1;
            // otherwise the fail cause or message is shown.
            RenYiHuaHttpPost.apply(renyihualist.get(0).getTag(), new RenYiHuaHttpPost.Get<BaseBean<RenYiHuaLoginBean>>() {
                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                    showToast("提交失败，请重试");
                }


                @Override
                public void success(BaseBean<RenYiHuaLoginBean> bean) {
                    hideBaseLoading();
                    if (bean.getCode() == 0) {
                        MainDian("pushBiaodan");
                        if (bean.getData().getResult() == 1) {
                            if (bean.getData().getJumpUrl() != null && !bean.getData().getJumpUrl().isEmpty()) {

                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("json", "");
                            bundle.putInt("type", 2);
                            startActivity(ProductSuccessActivity.class, bundle);
                        } else {
                            showToast(bean.getData().getFailCause());
                        }

                    } else {
                        showToast(bean.getMsg());
                    }
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("26")) {
            // Two steps: first the body is posted as JSON to the partner's encrypt endpoint, then
            // that endpoint's response text is handed to XinKeTongHttpPost.apply.
            RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"),
                    new Gson().toJson(xinKeTongBody));
            Request request = new Request.Builder()

                    .url("https://loan-app.partner-xkt.example/third/apply/testencrypt")
                    .post(body)
                    .build();

            // 创建 OkHttpClient 实例
            OkHttpClient client = new OkHttpClient();
            // 发送请求
            client.newCall(request).enqueue(new okhttp3.Callback() {


                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    // 请求失败的处理
                    e.printStackTrace();
                    hideBaseLoading();
                    showToast("提交失败，请重试");


                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {

                    // Only a 2xx reply continues to the apply step; any other status closes the
                    // response and shows the retry toast.
                    if (response.isSuccessful()) {
                        // 成功获取响应
                        String responseData = response.body().string();
                        XinKeTongHttpPost.apply(responseData, new XinKeTongHttpPost.Get<XinKeTongProductBean>() {
                            @Override
                            public void error(Throwable e) {
                                hideBaseLoading();
                                showToast("提交失败，请重试");
                            }

                            @Override
                            public void success(XinKeTongProductBean bean) {

                                hideBaseLoading();
                                // Status 1 is success; otherwise the partner's message is shown.
                                if (bean.getStatus() == 1) {
                                    MainDian("pushBiaodan");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("json", "");
                                    bundle.putInt("type", 2);
                                    startActivity(ProductSuccessActivity.class, bundle);
                                } else {
                                    showToast(bean.getMessage());
                                }

                            }
                        });
                    } else {
                        // 请求失败的处理
                        System.err.println("Unexpected code " + response);
                        response.close();
                        hideBaseLoading();
                        showToast("提交失败，请重试");
                    }

                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("27")) {
            // Key "27" makes no request and goes directly to the success screen.
            MainDian("pushBiaodan");
            Bundle bundle = new Bundle();
            bundle.putString("json", "");
            bundle.putInt("type", 2);
            startActivity(ProductSuccessActivity.class, bundle);
        } else if (SettingUtil.getString("KEY_API").equals("28")) {
            // Applies for only the first product's item id, together with the id from the extras.
            String[] productids = {lianronglist.get(0).getItem_id()};
            LianRongQBHttpPost.apply(lianrongid, productids, new LianRongQBHttpPost.Get<LianRongQBProductBean>() {
                @Override
                public void error(Throwable e) {
                    // Errors only hide the loading state, without a toast.
                    hideBaseLoading();
                }


                @Override
                public void success(LianRongQBProductBean bean) {
                    hideBaseLoading();
                    // Status 0 is success for this partner.
                    if (bean.getStatus() == 0) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast(bean.getMsg());
                    }
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("29")) {
            TianXiaFenQiBody body = new TianXiaFenQiBody();

            // Applies with the response's apply id and product id; code 200 is success.
            body.setApplyId(tianXiaFenQiProductBean.getData().getApplyId());
            body.setProductId(tianXiaFenQiProductBean.getData().getProductId());
            TianXiaFenQiHttpPost.apply(body, new TianXiaFenQiHttpPost.Get<TianXiaFenQiProductBean>() {
                @Override
                public void error(Throwable e) {
                    hideBaseLoading();
                }


                @Override
                public void success(TianXiaFenQiProductBean bean) {
                    hideBaseLoading();
                    if (bean.getCode() == 200) {
                        MainDian("pushBiaodan");
                        Bundle bundle = new Bundle();
                        bundle.putString("json", "");
                        bundle.putInt("type", 2);
                        startActivity(ProductSuccessActivity.class, bundle);
                    } else {
                        showToast(bean.getMsg());
                    }
                }
            });
        } else if (SettingUtil.getString("KEY_API").equals("30")) {
            // Same no-organ rule as the render code. An organ match applies by goods id and
            // match token. Otherwise every matched platform's account number is applied for.
            if (yuanRongHuaProductBean.getData().getPlanMatchOrgans() != null && !yuanRongHuaProductBean.getData().getPlanMatchOrgans().getPlanMatchGoodsId().equals("0")) {
                // Organ apply sends the goods id and the match token.
                YuanRongHuaHttpPost.apply(yuanRongHuaProductBean.getData().getPlanMatchOrgans().getPlanMatchGoodsId(), yuanRongHuaProductBean.getData().getPlanMatchToken(), new YuanRongHuaHttpPost.Get<YuanRongHuaProductBean>() {
                    @Override
                    public void error(Throwable e) {
                        hideBaseLoading();
                    }


                    @Override
                    public void success(YuanRongHuaProductBean bean) {
                        hideBaseLoading();
                        if (bean.getErrcode() == 200) {
                            MainDian("pushBiaodan");
                            Bundle bundle = new Bundle();
                            bundle.putString("json", "");
                            bundle.putInt("type", 2);
                            startActivity(ProductSuccessActivity.class, bundle);
                        } else {
                            // A non-200 errcode shows the message and still opens the success
                            // screen.
                            showToast(bean.getMsg());
                            Bundle bundle = new Bundle();
                            bundle.putString("json", "");
                            bundle.putInt("type", 2);
                            startActivity(ProductSuccessActivity.class, bundle);
                        }
                    }
                });
            } else {
                // Platform apply sends every platform's account number with the same match token;
                // a non-200 errcode only shows the message.
                List<String> list = new ArrayList<String>();
                for (int i = 0; i < yuanRongHuaProductBean.getData().getPlanMatchPlatforms().getResultList().size(); i++) {
                    list.add(yuanRongHuaProductBean.getData().getPlanMatchPlatforms().getResultList().get(i).getPlatformAccountNo());
                }

                YuanRongHuaHttpPost.platformapply(list, yuanRongHuaProductBean.getData().getPlanMatchToken(), new YuanRongHuaHttpPost.Get<YuanRongHuaProductBean>() {
                    @Override
                    public void error(Throwable e) {
                        hideBaseLoading();
                    }


                    @Override
                    public void success(YuanRongHuaProductBean bean) {
                        hideBaseLoading();
                        if (bean.getErrcode() == 200) {
                            MainDian("pushBiaodan");
                            Bundle bundle = new Bundle();
                            bundle.putString("json", "");
                            bundle.putInt("type", 2);
                            startActivity(ProductSuccessActivity.class, bundle);
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
            }
        }
    }

    /**
     * Rows for key "5". Each row shows the product name and one agreement link, and the link opens
     * either a URL or the filled template.
     */
    class ProductAdapter extends BaseAdapter {
        private List<Api3ProductBean> list;

        public ProductAdapter(List<Api3ProductBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            // Inflates once and caches the three views in a ViewHolder tag; recycled views reuse
            // the cached holder.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(ApiProductActivity.this).inflate(R.layout.adapter_apiproduct, parent, false);
                holder.tv_name = view.findViewById(R.id.tv_adapter_apiproduct_name);
                holder.tv_xieyi = view.findViewById(R.id.tv_adapter_apiproduct_xieyi);
                holder.tv_renshu = view.findViewById(R.id.tv_adapter_apiproduct_shenqin);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            int randomNumber = generateRandomFiveDigitNumber();
            holder.tv_renshu.setText("已申请" + randomNumber + "人");
            Api3ProductBean api3ProductBean = list.get(position);
            // The name comes from the result platform when present, else from the platform product
            // title.
            if (api3ProductBean.getResult() != null && api3ProductBean.getResult().getPlatform() != null) {
                holder.tv_name.setText("鸿借-" + api3ProductBean.getResult().getPlatform().getProduct_name());
            } else {
                holder.tv_name.setText("鸿借-" + api3ProductBean.getPlatform_product().getTitle());
            }
            // The first platform agreement name is shown when there is one; otherwise the fixed
            // personal-information authorisation title.
            if (api3ProductBean.getResult() != null && api3ProductBean.getResult().getPlatform() != null && api3ProductBean.getResult().getPlatform().getAgreements() != null && api3ProductBean.getResult().getPlatform().getAgreements().size() != 0) {
                holder.tv_xieyi.setText("点击查看" + api3ProductBean.getResult().getPlatform().getAgreements().get(0).getName());
            } else {
                holder.tv_xieyi.setText("点击查看《个人信息授权协议》");
            }
            holder.tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
            String allText = holder.tv_xieyi.getText().toString();
            SpannableString ss = new SpannableString(allText);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Rows with platform agreements open the first agreement's URL directly; the
                    // others render the template locally.
                    if (api3ProductBean.getResult() != null && api3ProductBean.getResult().getPlatform() != null && api3ProductBean.getResult().getPlatform().getAgreements() != null && api3ProductBean.getResult().getPlatform().getAgreements().size() != 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "个人信息共享授权书");
                        bundle.putString("url", api3ProductBean.getResult().getPlatform().getAgreements().get(0).getUrlX());
                        startActivity(WebViewActivity.class, bundle);
                    } else {
                        // Needs api3xieyi and api3uuid to have arrived from getapi3xieyi, else it
                        // only toasts. The copy is filled per row so the shared template keeps its
                        // placeholders. "{$reg_company}" uses this row's mech_name.
                        if (api3xieyi == null || api3uuid == null) {
                            showToast("协议获取失败，请重试");
                            return;
                        }
                        // Works on a copy, so the shared api3xieyi keeps its placeholders for
                        // other rows, until submit overwrites the field itself.
                        String xieyi = api3xieyi;
                        xieyi = xieyi.replace("{$reg_user_phone}", SettingUtil.getString("KEY_PHON"));
                        xieyi = xieyi.replace("{$date}", api3ProductBean.getUpdated_at());
                        xieyi = xieyi.replace("{$reg_user_id}", api3uuid);
                        xieyi = xieyi.replace("{$reg_user_name}", api3name);
                        // Here "{$reg_company}" uses only this row's mech name, unlike submit,
                        // which prefers the platform company name.
                        xieyi = xieyi.replace("{$reg_company}", api3ProductBean.getPlatform_product().getMech_name());
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "个人信息共享授权书");
                        bundle.putString("url", xieyi);
                        startActivity(XieYiActivity.class, bundle);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#67C097"));
                    ds.setUnderlineText(false);
                }
            };
            // One span covers everything after the four-character prefix.
            ss.setSpan(clickableSpan, 4, allText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_xieyi.setText(ss);
            return view;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_xieyi;
            TextView tv_renshu;
        }
    }

    /**
     * Rows for key "9". Each row shows the product name and a link per protocol, using the same
     * bracket offsets as initView.
     */
    class SRProductAdapter extends BaseAdapter {
        private List<SRProductBean.ProductsDTO> list;

        public SRProductAdapter(List<SRProductBean.ProductsDTO> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(ApiProductActivity.this).inflate(R.layout.adapter_apiproduct, parent, false);
                holder.tv_name = view.findViewById(R.id.tv_adapter_apiproduct_name);
                holder.tv_xieyi = view.findViewById(R.id.tv_adapter_apiproduct_xieyi);
                holder.tv_renshu = view.findViewById(R.id.tv_adapter_apiproduct_shenqin);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            int randomNumber = generateRandomFiveDigitNumber();
            holder.tv_renshu.setText("已申请" + randomNumber + "人");
            SRProductBean.ProductsDTO productsDTO = list.get(position);
            holder.tv_name.setText("鸿借-" + productsDTO.getName());
            // Rows without protocols skip the span pass and clear the agreement text that a
            // recycled view may still hold from a previous row.
            if (productsDTO.getProtocolList() != null && productsDTO.getProtocolList().size() != 0) {
                String xieyiname = "点击查看";
                for (int i = 0; i < productsDTO.getProtocolList().size(); i++) {
                    xieyiname = xieyiname + "《" + productsDTO.getProtocolList().get(i).getProtocolName() + "》";
                }
                holder.tv_xieyi.setText(xieyiname);
                holder.tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

                int textLength = 0;
                String allText = holder.tv_xieyi.getText().toString();
                SpannableString ss = new SpannableString(allText);
                int startPosition = 0;
                int endPosition = 0;
                for (int i = 0; i < productsDTO.getProtocolList().size(); i++) {
                    if (i == 0) {
                        {
                            startPosition = 0 + 4;
                        }
                        endPosition = productsDTO.getProtocolList().get(i).getProtocolName().length() + 4;
                        textLength = 4;
                    } else {
                        {
                            startPosition = textLength;
                        }
                        endPosition = textLength + productsDTO.getProtocolList().get(i).getProtocolName().length();
                    }
                    // Each span captures its own index and row product, so clicks open the right
                    // protocol even after the view is recycled.
                    int finalI = i;
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", productsDTO.getProtocolList().get(finalI).getProtocolUrl());
                            bundle.putString("title", productsDTO.getProtocolList().get(finalI).getProtocolName());
                            startActivity(WebViewActivity.class, bundle);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#67C097"));
                            ds.setUnderlineText(false);
                        }
                    };
                    ss.setSpan(clickableSpan, startPosition, endPosition + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textLength = endPosition + 2;
                }

                holder.tv_xieyi.setText(ss);
            } else {
                holder.tv_xieyi.setText("");
            }


            return view;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_xieyi;
            TextView tv_renshu;
        }
    }

    /**
     * Rows for key "21" may-auth products. Each row shows a label, a check icon that toggles the
     * product's type and optional partner protocol links.
     */
    class YouQianLaiProductAdapter extends BaseAdapter {
        private List<YouQianLaiProductBean.DataDTO.MayAuthProduct> list;

        public YouQianLaiProductAdapter(List<YouQianLaiProductBean.DataDTO.MayAuthProduct> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(ApiProductActivity.this).inflate(R.layout.adapter_apiproduct, parent, false);
                holder.tv_name = view.findViewById(R.id.tv_adapter_apiproduct_name);
                holder.tv_xieyi = view.findViewById(R.id.tv_adapter_apiproduct_xieyi);
                holder.tv_renshu = view.findViewById(R.id.tv_adapter_apiproduct_shenqin);
                holder.iv_type = view.findViewById(R.id.iv_adapter_apiproduct_check);
                holder.tv_xieyi1 = view.findViewById(R.id.tv_adapter_apiproduct_xieyi1);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            YouQianLaiProductBean.DataDTO.MayAuthProduct mayAuthProduct = list.get(position);
            // Type "7" shows the partner product and company; any other type shows a fixed label
            // with the product's own name and company.
            if (mayAuthProduct.getThirdpartyType() != null && mayAuthProduct.getThirdpartyType().equals("7")) {
                holder.tv_name.setText("鸿借-" + mayAuthProduct.getProductName());
                holder.tv_xieyi.setText(mayAuthProduct.getPartnerProductName() + "(" + mayAuthProduct.getPartnerCompanyName() + ")");
            } else {
                holder.tv_name.setText("鸿借-有钱钱包");
                holder.tv_xieyi.setText(mayAuthProduct.getProductName() + "(" + mayAuthProduct.getProductCompany() + ")");
            }
            // Type 0 shows one icon and any other value the other; submit treats only type 1 as
            // selected.
            if (mayAuthProduct.getType() == 0) {
                holder.iv_type.setImageResource(R.mipmap.oppo_check);
            } else {
                holder.iv_type.setImageResource(R.mipmap.baijiantou);
            }
            // A new listener is set on every bind, so a recycled icon always toggles the row now
            // at this position.
            holder.iv_type.setOnClickListener(v -> {
                if (mayAuthProduct.getType() == 0) {
                    // Writes through the youqianlaiProduct list, the same list this adapter was
                    // built with, so submit sees the new type. A value of 0 becomes 1, and
                    // anything else becomes 0.
                    youqianlaiProduct.getData().getMayAuthProductList().get(position).setType(1);
                } else {
                    youqianlaiProduct.getData().getMayAuthProductList().get(position).setType(0);
                }
                // Rebinding redraws the icon from the changed type.
                notifyDataSetChanged();
            });
            if (mayAuthProduct.getPartnerProtocolList() != null && mayAuthProduct.getPartnerProtocolList().size() != 0) {
                String xieyiname = "点击查看";
                for (int i = 0; i < mayAuthProduct.getPartnerProtocolList().size(); i++) {
                    xieyiname = xieyiname + "《" + mayAuthProduct.getPartnerProtocolList().get(i).getName() + "》";
                }
                // The second text view is shown only for rows with partner protocols; it is hidden
                // in the else branch, so a recycled row does not keep old links.
                holder.tv_xieyi1.setVisibility(View.VISIBLE);
                holder.tv_xieyi1.setText(xieyiname);

                holder.tv_xieyi1.setMovementMethod(LinkMovementMethod.getInstance());
                int textLength = 0;
                String allText = holder.tv_xieyi1.getText().toString();
                SpannableString ss = new SpannableString(allText);
                int startPosition = 0;
                int endPosition = 0;
                for (int i = 0; i < mayAuthProduct.getPartnerProtocolList().size(); i++) {
                    if (i == 0) {
                        {
                            startPosition = 0 + 4;
                        }
                        endPosition = mayAuthProduct.getPartnerProtocolList().get(i).getName().length() + 4;
                        textLength = 4;
                    } else {
                        {
                            startPosition = textLength;
                        }
                        endPosition = textLength + mayAuthProduct.getPartnerProtocolList().get(i).getName().length();
                    }
                    int finalI = i;
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", mayAuthProduct.getPartnerProtocolList().get(finalI).getName());
                            bundle.putString("url", mayAuthProduct.getPartnerProtocolList().get(finalI).getUrl());
                            startActivity(WebViewActivity.class, bundle);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#67C097"));
                            ds.setUnderlineText(false);
                        }
                    };
                    // Same offsets as initView: each span runs from the opening 《 through the
                    // closing 》.
                    ss.setSpan(clickableSpan, startPosition, endPosition + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textLength = endPosition + 2;
                }

                holder.tv_xieyi1.setText(ss);
            } else {
                holder.tv_xieyi1.setVisibility(View.GONE);
            }

            return view;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_xieyi;
            TextView tv_renshu;
            TextView tv_xieyi1;
            ImageView iv_type;
        }
    }

    /**
     * Draws 10000 plus a value from 0 to 89999, giving 10000 to 99999, and draws again while the
     * last digit is 0. For example, 23450 is rejected and 23451 is kept, so results run from 10001
     * to 99999 and never end in 0.
     */
    public int generateRandomFiveDigitNumber() {
        Random random = new Random();
        int randomNumber;
        do {
            randomNumber = 10000 + random.nextInt(90000);
        } while (randomNumber % 10 == 0);
        return randomNumber;
    }

}
