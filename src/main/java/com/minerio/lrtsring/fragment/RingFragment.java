/*
 * Builds the home screen: a search entry, an image banner and a seven-tab pager whose pages are
 * separate fragments. initView inflates the layout once and keeps it in contentView. On every
 * call, though, it looks up the views again, sets up the title and search bars, and rebuilds the
 * titles, fragments and adapter. initData then fills the banner: it reuses albumModels if they are
 * already loaded, or else getData posts an album-list request. A successful, non-empty reply
 * appends the albums and calls setData, which turns them into a list of big-image URLs and hands
 * it to bvHome.
 */
package com.minerio.lrtsring.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.minerio.lrtsring.R;
import com.minerio.lrtsring.activity.RingListActivity;
import com.minerio.lrtsring.activity.SearchRingActivity;
import com.minerio.lrtsring.adapter.HomeViewPagerAdapter;
import com.minerio.lrtsring.base.BaseFragment;
import com.minerio.lrtsring.json.BasicList;
import com.minerio.lrtsring.json.ServerResult;
import com.minerio.lrtsring.model.SongAlbumModel;
import com.minerio.lrtsring.tool.HttpUtil;
import com.minerio.lrtsring.tool.MyLog;
import com.minerio.lrtsring.tool.URLManager;
import com.minerio.lrtsring.view.BannerView;
import com.minerio.lrtsring.view.CustomViewPager;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

//  广告栏：查询接口获得图片地址并传参
/*
* Banner  :图片路径的泛型为 String  ， 传入的是图片的路径
*/

public class RingFragment extends BaseFragment {

    /**
     * Inflated on the first initView call and returned again on later calls, so the same root view
     * is reused while the lookups below are repeated.
     */
    private View contentView;
    // 根布局
    private TabPageIndicator tpIndicator;
    private CustomViewPager vpHome;
    private TextView tvTitle;
    private BannerView bvHome;
    // 广告栏

    // 广告栏数据
    private List<SongAlbumModel> albumModels;
    // 广告栏图片地址
    private List<String> imageUrls;

    // viewpager标题集合
    private List<String> homeTitles;
    // viewpager每个item显示的fragment
    private List<Fragment> fragmentList;
    // viewpager适配器
    private HomeViewPagerAdapter homeViewPagerAdapter;


    // 搜索按钮 布局和文本框
    public LinearLayout llInSearch;
    /**
     * Disabled in initView, so it only displays; the click listener is set on llInSearch instead.
     */
    public EditText etTitleSearch;

    // 三个部分的布局
    public LinearLayout llTitle;
    public LinearLayout llTitleLeft;
    public LinearLayout llTitleRight;



    /**
     * The view lookups must happen before any of the settings further down use those views.
     */
    @Override
    protected View initView(LayoutInflater inflater) {


        if (contentView == null) {
            // Inflating with a null parent means the root's own layout parameters from the XML are
            // not applied at this point.
            contentView = inflater.inflate(R.layout.fragment_home2,null);
        }

        Resources resources = getResources();

        /**
         * 控件初始化
         */

        //  tpIndicator CustomViewPager viewpager提引导指示
        tpIndicator = (TabPageIndicator) contentView.findViewById(R.id.tpIndicator);
        vpHome = (CustomViewPager) contentView.findViewById(R.id.vpHome);

        //  总的Linearlayout标题
        tvTitle = (TextView) contentView.findViewById(R.id.tvTitle);
        llTitle= (LinearLayout) contentView.findViewById(R.id.llTitle);
        llInSearch = (LinearLayout) contentView.findViewById(R.id.llInSearch);
        etTitleSearch = (EditText) contentView.findViewById(R.id.etTitleSearch);
        llTitleLeft = (LinearLayout) contentView.findViewById(R.id.llTitleLeft);
        llTitleRight= (LinearLayout) contentView.findViewById(R.id.llTitleRight);


        // 广告栏布局
        bvHome = (BannerView) contentView.findViewById(R.id.bvHome);

        /**
         * 对控件进行关联控制，属性设置，实现功能
         */

        // 预加载4个页面，使切换更流畅
        vpHome.setOffscreenPageLimit(4);

        // 标题栏的设置  setVisibility  View.GONE表示不占用空间
        tvTitle.setText(resources.getString(R.string.app_name));
        // The plain title bar and its side areas are hidden with GONE so the search bar takes
        // their place; the tvTitle text is still set.
        llTitle.setVisibility(View.GONE);
        llTitleLeft.setVisibility(View.GONE);
        llTitleRight.setVisibility(View.GONE);

        // 搜索框的设置
        llInSearch.setVisibility(View.VISIBLE);

        // 搜索文本框设置为不可用
        etTitleSearch.setEnabled(false);
        // 点击搜索框，就进入搜索歌曲的Activity  SearchRingActiviy
        llInSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit field is disabled, so search text is typed in the started activity, not
                // in this fragment.
                Intent intent = new Intent(getContext(), SearchRingActivity.class);
                startActivity(intent);
            }
        });


        //  这里是设置广告界面对应的监听器。


        bvHome.setOnBannerItemClickListener(new BannerView.OnBannerItemClickListener() {
            @Override

            // 点击广告就进入铃声列表
            public void onClick(int position) {
                // The clicked position is not used. Any banner click opens RingListActivity with
                // the same type extra, but only once albumModels holds at least one album.
                if (albumModels != null && albumModels.size() > 0) {
                    Intent intent = new Intent(getContext(), RingListActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
            }
        });

        /**
         * 设置viewpager以及wiewpager标题
         */

        //  7个标题
        homeTitles = new ArrayList<>();
        // The titles are added in the same order as the pages in fragmentList below, so the nth
        // title and the nth fragment make up one tab.
        homeTitles.add(resources.getString(R.string.home_top_tab_title_hottest));
        homeTitles.add(resources.getString(R.string.home_top_tab_title_up_to_date));
        homeTitles.add(resources.getString(R.string.home_top_tab_title_crbt));
        homeTitles.add(resources.getString(R.string.home_top_tab_title_diy));
        homeTitles.add(resources.getString(R.string.home_top_tab_title_recommend));
        homeTitles.add(resources.getString(R.string.home_top_tab_title_ranking));
        homeTitles.add(resources.getString(R.string.home_top_tab_title_billboard));


        // 7个Fragment
        fragmentList = new ArrayList<>();

        // Seven new page fragments are created on every initView call.
        Fragment hottestFragment = new HottestFragment();
        Fragment upToDateFragment = new UpToDateFragment();
        Fragment crbtFragment = new CRBTFragment();
        Fragment diyFragment = new DIYFragment();
        fragmentList.add(hottestFragment);
        fragmentList.add(upToDateFragment);
        fragmentList.add(crbtFragment);
        fragmentList.add(diyFragment);
        fragmentList.add(new HomeFragment3());
        fragmentList.add(new RankingFragment());
        fragmentList.add(new BillboardFragment());
        // getChildFragmentManager is used because the pages are fragments nested inside this one.
        homeViewPagerAdapter = new HomeViewPagerAdapter(getChildFragmentManager(), homeTitles, fragmentList);
        vpHome.setAdapter(homeViewPagerAdapter);
        // Opens on the first tab, the HottestFragment page.
        vpHome.setCurrentItem(0);
        // The adapter is set before the indicator is attached, so the pager already has its seven
        // pages when the indicator binds.
        tpIndicator.setViewPager(vpHome);

        // All three callbacks are empty, so a page change triggers nothing extra in this fragment.
        tpIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Returns the cached root, whether it was just inflated or kept from an earlier call.
        return contentView;
    }

    /**
     * With albums already held, the banner is rebuilt from them without a request. Otherwise the
     * list is created or emptied first, so the reply's albums are the only ones in it.
     */
    @Override
    protected void initData() {

        // albumModels 是广告栏内数据的集合，以List形式存储
        if (albumModels != null && !albumModels.isEmpty()) {
            setData(albumModels);
        } else {
            if (albumModels == null) {
                // 新建数组
                albumModels = new ArrayList<>();
            } else {
                // 清空数组
                albumModels.clear();
            }
            // 这里实现广告栏的真正数据获取
            getData();
        }
    }

    /**
     * 专辑列表获取 这里才实现广告栏数据获取的时候调用 getData()
     */
    public void getData() {

        String url = URLManager.getInstance().getSongAlbumListUrl();
        // The argument values are fixed in this call; every album in a successful reply is used
        // for the banner.
        RequestParams requestParams = URLManager.getInstance().getSongAlbumListParams(0,
                "" + 1000, "0");

        /*
         onSuccess  : int 请求返回的代码 ，Header[]表头  String 返回的Json数据包
         onFailure  : 请求失败
        */

        HttpUtil.post(getContext(), url, requestParams,

                new TextHttpResponseHandler() {
                    //  接口回调函数

                    @Override
                    public void onFailure(int i, Header[] headers, String s,
                                          Throwable throwable) {

                        // A failed request is only logged, and the banner is left unchanged.
                        MyLog.i(TAG, "请求失败");

                    }

                    // 处理返回的数据
                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {

                        // TextUtils.isEmpty already covers null; an empty body is logged as a
                        // server error and nothing else happens.
                        if (s == null || TextUtils.isEmpty(s)) {
                            MyLog.i(TAG, "服务器异常");
                        } else {
                            // 实现json数据解析
                            BasicList<SongAlbumModel> basicList = new BasicList<>();
                            basicList.fromJson(s, SongAlbumModel.class);

                            // 获取code的值进行校验
                            String code = basicList.getCode();
                            // Only a code accepted by ServerResult.isRequestSuccess leads to the
                            // data being read; any other code is just logged.
                            if (ServerResult.isRequestSuccess(code)) {
                                // 正确返回获取的数据
                                List<SongAlbumModel> songAlbumModels = basicList.getData();
                                if (songAlbumModels == null || songAlbumModels.isEmpty()) {
                                    // 没有数据
                                    MyLog.i(TAG, "暂无数据");
                                } else {
                                    // 有数据
                                    albumModels.addAll(songAlbumModels);
                                    // When the request came from initData, albumModels was empty
                                    // beforehand, so after the append it holds exactly this
                                    // reply's albums.
                                    MyLog.i(TAG, "请求成功");
                                    // 数据的重新配置
                                    setData(albumModels);
                                }
                            } else {
                                // code 校验失败
                                MyLog.i(TAG, "请求失败");
                            }
                        }
                    }
                });

    }

    // 广告栏展示SongAlbumModel集合的model
    // 数据的重新配置
    public void setData(List<SongAlbumModel> albumModels) {

        // imageUrls is created once and then reused; clearing it on each call means the URLs are
        // rebuilt from the given list, not added to old ones.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }

        imageUrls.clear();
        // 获取广告栏的集合中的资源 URL
        if (albumModels != null && albumModels.size() > 0) {
            // One URL per album, in list order, so banner position n matches album n; for example,
            // two albums give a two-entry list. With a null or empty list, bvHome.setData is not
            // called.
            for (SongAlbumModel albumModel : albumModels) {
                imageUrls.add(albumModel.getAlbumBigImageUrl());
            }
            // 重新配置
            bvHome.setData(imageUrls);
        }
    }

}
