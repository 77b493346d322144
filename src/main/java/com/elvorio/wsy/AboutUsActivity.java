/*
 * Shows the About Us screen: the app's version name and a list of titled entries fetched from the
 * server, each opening a web page when tapped. init wires the views and the adapter over the
 * shared arrItems list, then sends one request of type 1. The reply comes back through handler,
 * which parses the JSON, fills arrItems and notifies the adapter that renders from the same list.
 * A tapped row opens one of two web activities, chosen by whether its link starts with the mall
 * link's scheme and host.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvorio.wsy.items.UsDetailItem;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.selrivo.net.CallUtils;
import org.selrivo.net.NetConfiguration;
import org.selrivo.net.RetrofitUtils;

/** 关于我们*/
public class AboutUsActivity extends UIBaseActivity {
    private TextView versionCodeTextView;
    private MyAdapter adapter;
    private ListView listView;
    /**
     * Backing list shared by the adapter, the click listener and handler; it starts empty and only
     * grows in handler, so row positions index it directly.
     */
    private List<UsDetailItem> arrItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_us);

        init();
    }

    /**
     * Must run after setContentView, because every lookup reads the inflated layout; the request
     * goes out last so the list and adapter exist before any reply touches them.
     */
    private void init() {
        waitingBox = findViewById(R.id.section_progress);
        waitingBox.bringToFront();
        waitingBox.setVisibility(View.GONE);

        arrItems = new ArrayList<>();

        findViewById(R.id.btnBack).setOnClickListener(this);

        ((TextView)findViewById(R.id.tvTitle)).setText(R.string.label_about_us);

        versionCodeTextView = findViewById(R.id.version_code_aboutus_tv);
        versionCodeTextView.setText(""+ Utils.getVersionName(this));

        /** 关于我们列表，采用接口来请求内容 **/
        listView = findViewById(R.id.detail_us_lv);
        adapter = new MyAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes arrItems directly, because the adapter maps rows one to one
                // onto that list.
                String linkPath = arrItems.get(position).toUrl;

                // 商城链接的协议和主机部分
                String linkStart = "https://web.mall-host.example/weixinpl/mshop/".split("/")[0] + "//"
                        + "https://web.mall-host.example/weixinpl/mshop/".split("/")[2];

                Intent it;

                if (linkPath.startsWith(linkStart)) {
                    it = new Intent(mContext, WebviewTabPageActivity.class);
                    it.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
                    it.putExtra(GlobalConst.WEB_IF_NOHOME, true);
                    it.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true);
                } else {
                    it = new Intent(mContext, webviewActivity.class);
                    it.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
                    it.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true);
                }

                startActivity(it);
            }
        });


        // Type 1 tags this request so handler routes its reply to case 1; showWaitingView follows,
        // and handler hides the view on every reply, success or failure.
        CallUtils.getAboutUs getAboutUs = RetrofitUtils.createApi(this, CallUtils.getAboutUs.class);
        RetrofitUtils.Request(mContext, 1, getAboutUs.getCall("41"), handler);
        showWaitingView();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }

    /**
     * Receives results posted by RetrofitUtils.Request as a Bundle with the keys type, state and
     * content.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mContext == null) {
                return;
            }
            hideWaitingView();
            int type = msg.getData().getInt("type");
            int state = msg.getData().getInt("state");
            String response = msg.getData().getString("content");
            JSONObject jsContentObj = null;
            // 1：网络错误，2：内容错误，0：成功
            if (state != NetConfiguration.NET_RESULT_ERROR_SERVER) {
                // Unless the network layer reported a server error, the reply counts as a content
                // error until its body parses as a JSON object; a parse failure keeps that state
                // and shows the content-error toast below.
                state = NetConfiguration.NET_RESULT_ERROR_CONTENT;
                try {
                    jsContentObj = new JSONObject(response);
                    if (jsContentObj != null) {
                        state = NetConfiguration.NET_RESULT_OK;
                    } else {
                        state = NetConfiguration.NET_RESULT_ERROR_CONTENT;
                    }
                } catch (Exception e) {

                }
            }
            if (state == NetConfiguration.NET_RESULT_ERROR_SERVER) {
                Toast.makeText(mContext, R.string.error_msg_network, Toast.LENGTH_SHORT).show();
            } else if (state == NetConfiguration.NET_RESULT_ERROR_CONTENT) {
                Toast.makeText(mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
            } else {
                switch (type) {
                    case 1:

                        try {
                            // getString throws JSONException when "result" or "msg" is missing,
                            // which lands in the catch and shows the content-error toast. Any
                            // result other than RESULT_OK shows the server's own msg, and break
                            // leaves the switch without touching the list.
                            String result = jsContentObj.getString(GlobalConst._STATUS);
                            if (result == null || !result.equals(GlobalConst.RESULT_OK)) {
                                String message = jsContentObj.getString(GlobalConst._MSG);
                                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                break;
                            }

                            JSONArray arrJSon = jsContentObj.getJSONArray("aboutUsList");
                            int count = arrJSon.length();
                            // Items are appended to whatever arrItems already holds; an empty
                            // aboutUsList leaves the list as it was, and the adapter is still
                            // notified.
                            for (int i = 0; i < count; i++) {
                                JSONObject dataObj = arrJSon.getJSONObject(i);

                                UsDetailItem item = new UsDetailItem();
                                item.setPropertys(dataObj);

                                arrItems.add(item);
                            }

                            adapter.notifyDataSetChanged();

                        } catch (JSONException e) {
                            Toast.makeText(mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                        break;
                }
            }
        }
    };

    private class ViewHolder {
        TextView name;
    }

    private class MyAdapter extends BaseAdapter {
        LayoutInflater mInflater  = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        public MyAdapter() {}

        @Override
        public int getCount() {
            return arrItems.size();
        }

        @Override
        public UsDetailItem getItem(int position) {
            return arrItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are inflated only when the ListView offers no recycled view; recycled views carry
         * their ViewHolder as tag, so each row's TextView is looked up only once.
         * AutoUtils.autoSize runs only on freshly inflated views, so a recycled view is not scaled
         * again.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final UsDetailItem item = getItem(position);
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_aboutusdetailes, null);
                holder = new ViewHolder();

                holder.name = convertView.findViewById(R.id.name_aboutusdetail_tv);

                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.name.setText(item.title+"");

            return convertView;
        }
    }
}
