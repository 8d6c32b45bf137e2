/*
 * Builds the home recommendation screen. It fills its sections (platforms, favourites, listening
 * history, editor picks, hot songs, curated playlists, artists, podcasts, daily picks, song
 * categories) from several network calls, and sends each item tap to playback, a playlist or
 * artist page, search or an authorisation prompt. initViews fills every list with placeholder
 * entries, or with JSON saved in sharedPreferences, and binds one adapter to each list. getDatas
 * then fetches the data in a fixed order and hands each raw string to an update method. That
 * method clears and refills the same list in place and notifies its adapter. Navigation works by
 * writing fields on the shared mainService and then posting EventBus strings or calling
 * MainActivity.
 */
package com.galroria.network.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.transition.Slide
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.galroria.network.R
import com.galroria.network.MainService
import com.galroria.network.UIApplication
import com.galroria.network.activitys.BaseActivity
import com.galroria.network.activitys.MainActivity
import com.galroria.network.adapters.HomeArtistListAdapter
import com.galroria.network.adapters.HomeEditorChioceAdapter
import com.galroria.network.adapters.HomeElaboratelyAdapter
import com.galroria.network.adapters.HomeHotSongAdapter
import com.galroria.network.adapters.HomeListeningHistoryAdapter
import com.galroria.network.adapters.HomeMyFavorAdapter
import com.galroria.network.adapters.HomePlatformAdapter
import com.galroria.network.adapters.HomePodcastAdapter
import com.galroria.network.adapters.HomeRefreshGoodsAdapter
import com.galroria.network.adapters.HomeSongsTypeAdapter
import com.galroria.network.adapters.postPlaylistEvent
import com.galroria.network.adapters.SelectAiRolesAdapter
import com.galroria.network.beans.AiRole
import com.galroria.network.beans.HomeDataResultBean
import com.galroria.network.beans.HomeDataResultBean.DataDTO.InfoDTO.ChoicenessDTO
import com.galroria.network.beans.HomeDataResultBean.DataDTO.InfoDTO.ElaboratelyDTO
import com.galroria.network.beans.HomeDataResultBean.DataDTO.InfoDTO.FeatureDTO
import com.galroria.network.beans.HomeDataResultBean.DataDTO.InfoDTO.HotSongDTO
import com.galroria.network.beans.HomeDataResultBean.DataDTO.InfoDTO.MyFavoriteDTO
import com.galroria.network.beans.HomeDataResultBean.DataDTO.InfoDTO.SingerDTO
import com.galroria.network.beans.HomeDataResultBean.DataDTO.InfoDTO.SongDTO
import com.galroria.network.beans.HomeDataResultBean.DataDTO.InfoDTO.TodayDTO
import com.galroria.network.beans.LastPlayResponeBean
import com.galroria.network.beans.ResopneBean
import com.galroria.network.beans.UseHomePlatformResultBean
import com.galroria.network.beans.WyyPodcastListResultBean
import com.galroria.network.customViews.PagerSnapHelper
import com.galroria.network.databinding.FragmentMainRecommendBinding
import com.galroria.network.networks.KtApiService
import com.galroria.network.networks.MyRetrofitManager
import com.galroria.network.utils.ButtonUtils
import com.galroria.network.utils.ClickUtils
import com.galroria.network.utils.MyToolsUtil
import com.galroria.network.utils.OkHttp3Util
import io.flutter.adapter.FlutterPlayControlAdapter.ControlCallback
import io.flutter.adapter.SWDeviceManager
import io.flutter.adapter.IResponse
import io.flutter.adapter.MusicDataBean
import io.flutter.adapter.LogUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.util.SmartUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.Cache
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Relies on the inherited binding, sharedPreferences, gson and mainService. The views are built in
 * onCreateView, but the first network load waits for onServiceConnected, refresh gestures or the
 * events listed in handleEventBus.
 */
class MainRecommendFragmentKt : BaseFragment<FragmentMainRecommendBinding>() {

    /**
     * Every adapter is created once in initViews and bound to one of the lists below. The update
     * methods and click handlers dereference them with !!, so those must not run before initViews.
     */
    var homeArtistListAdapter: HomeArtistListAdapter? = null
    var homeEditorChioceAdapter: HomeEditorChioceAdapter? = null
    var homeElaboratelyAdapter: HomeElaboratelyAdapter? = null
    var homeHotSongAdapter: HomeHotSongAdapter? = null
    var homeMusicItemAdapter: HomeMyFavorAdapter? = null
    var homeMusicItemAdapter2: HomeListeningHistoryAdapter? = null
    var homePlatformAdapter: HomePlatformAdapter? = null
    var homePodcastAdapter: HomePodcastAdapter? = null
    var homeRefreshGoodsAdapter: HomeRefreshGoodsAdapter? = null
    var homeSongsTypeAdapter: HomeSongsTypeAdapter? = null
    /**
     * Non-null only while the AI role dialog exists. Its dismiss listener resets it to null, so
     * the next call to showSelectAiRoleDialog builds a fresh dialog with the new role list.
     */
    var selectAiRoleDialog: Dialog? = null
    /**
     * Held so that showSelectAuthDialog shows at most one auth prompt at a time. It is cleared
     * back to null by that dialog's dismiss listener.
     */
    var selectAuthDialog: AlertDialog? = null

    /**
     * The lists below are updated in place with clear/addAll, because each adapter keeps the list
     * instance it was built with. Assigning a new list to one of these vars after initViews would
     * leave its adapter showing the old one.
     */
    var platformList: MutableList<UseHomePlatformResultBean.DataDTO> = mutableListOf()
    var myFavoriteDTOList: MutableList<MyFavoriteDTO> = mutableListOf()
    var choicenessDTOList: MutableList<ChoicenessDTO> = mutableListOf()
    var hotSongDTOList: MutableList<HotSongDTO> = mutableListOf()
    var elaboratelyDTOList: MutableList<ElaboratelyDTO> = mutableListOf()
    /**
     * Each inner list is a page of up to three podcast features, produced by splitList in
     * updateHomeDownUi. Each podcast adapter item is one page.
     */
    var featureDTOList: MutableList<List<FeatureDTO>> = mutableListOf()
    var singerDTOList: MutableList<SingerDTO> = mutableListOf()
    var todayDTOList: MutableList<TodayDTO> = mutableListOf()
    var songDTOList: MutableList<SongDTO> = mutableListOf()
    /**
     * Set from the first platform's terraceType in updateUseHomePlatformUi, with an empty value
     * stored as "0". The playlist and artist click handlers only recognise "1", "3" and "4". Any
     * other value leaves mainService.playlistType unchanged on those taps.
     */
    var preffer = "1"
    /**
     * Copied from the home-up response whenever that response reports success.
     */
    var isOverdue: String? = "0"
    /**
     * Makes sure the activity's loading dialog is hidden only once. Whichever of updateHomeUpUi
     * (on success), updateHomeDownUi or updateLoadingWhenFailed runs first clears it.
     */
    var isFirstGetDatas = true

    /**
     * Listening-history entries. Starts as six placeholders or as the saved JSON, then is rebuilt
     * from the recently-played response.
     */
    var musicDataList2: MutableList<MusicDataBean.DataBean> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the layout and sets up binding. Every binding access below depends on this
        // running first.
        setContentView(inflater, R.layout.fragment_main_recommend,container)
        // The flag defaults to true, so a first-time user sees the intro card instead of the
        // favourites list until the card is tapped once.
        if (sharedPreferences.getBoolean("firshUseCollect", true)) {
            binding.userCollectListview.visibility = View.GONE
            binding.userCollectCard.visibility = View.VISIBLE
        } else {
            binding.userCollectListview.visibility = View.VISIBLE
            binding.userCollectCard.visibility = View.GONE
        }
        binding.userCollectCard.setOnClickListener {
            // commit writes synchronously, so the card stays hidden the next time onCreateView
            // runs.
            sharedPreferences.edit().putBoolean("firshUseCollect", false).commit()
            binding.userCollectListview.visibility = View.VISIBLE
            binding.userCollectCard.visibility = View.GONE
        }
        // Installs layouts, adapters and placeholder data but starts no request; fetching starts
        // from onServiceConnected.
        initViews()
        return binding.root
    }

    /**
     * The first load is tied to the service connection because getDatas reads
     * mainService.mainActivity to locate the HTTP cache directory.
     */
    override fun onServiceConnected() {
        getDatas()
    }

    /**
     * Loads every home section in a fixed order on the main dispatcher. Each fetch returns either
     * a body string or a "failed:"-prefixed message instead of throwing. Any failure stops the
     * refresh animation, but later fetches still run. Example with no saved platforms
     * (placeholders present): platforms, recently played, home-up, home-down, then return. With
     * saved platforms: home-up, home-down, platforms, recently played.
     */
    private fun getDatas() {
        val activity = activity
        // With no attached activity nothing is fetched and the refresh indicator is left as it is.
        if (activity != null) {
            lifecycleScope.launch(Dispatchers.Main) {
                // The shared Retrofit manager is created lazily by the first caller. Every fetch
                // method below uses UIApplication.myRetrofitManager without a null check.
                if (UIApplication.myRetrofitManager == null) {
                    UIApplication.myRetrofitManager = MyRetrofitManager()
                    // The response cache gets 10L * 1024 * 1024 = 10,485,760 bytes in the main
                    // activity's cache directory.
                    UIApplication.myRetrofitManager.init("https://api.example/api/",
                        Cache(mainService.mainActivity.cacheDir, 10L * 1024 * 1024), UIApplication.instance
                    )
                }
                var hasDatas = false
                // A placeholder first entry means no platform list was saved by an earlier run. In
                // that case the platform row is fetched before the larger home data, so it fills
                // first. An empty list skips this branch and falls through to the late platform
                // fetch.
                if (platformList.size != 0 && platformList[0].isNullData) {
                    val platformResult = getUseHomePlatform()
                    // On failure the loading state is cleared, but the "failed:" string is still
                    // passed on. The try/catch in updateUseHomePlatformUi absorbs the resulting
                    // parse error and leaves the list unchanged.
                    if (platformResult.startsWith("failed:")) {
                        updateLoadingWhenFailed()
                    }
                    updateUseHomePlatformUi(platformResult)
                    val nearPlayResult = addDfNearPlayItems()
                    if (nearPlayResult.startsWith("failed:")) {
                        updateLoadingWhenFailed()
                    }
                    updatelatelyBroadcastAndSongUi(nearPlayResult)
                    // Marks that platforms and recent plays are done, so the tail of this
                    // coroutine does not fetch them a second time.
                    hasDatas = true
                }
                // Awaiting straight after async makes home-up and home-down run one after the
                // other. Home-up therefore updates favourites, picks, hot songs and daily items
                // before home-down starts.
                val deferred3 = async {
                    getHomeUp()
                }
                val homeUpResult = deferred3.await()
                // Success and failure are told apart only by the "failed:" prefix the fetch
                // wrappers put on exception messages.
                if (homeUpResult.startsWith("failed:")) {
                    updateLoadingWhenFailed()
                } else {
                    updateHomeUpUi(homeUpResult)
                }
                // Home-down fills curated playlists, artists, podcasts and song categories. Its
                // update method is also the one that ends the pull-to-refresh animation on
                // success.
                val deferred = async {
                    getHomeDown()
                }
                val homeDownResult = deferred.await()
                if (homeDownResult.startsWith("failed:")) {
                    updateLoadingWhenFailed()
                } else {
                    updateHomeDownUi(homeDownResult)
                }
                // the platform data was already loaded before the home data
                if (hasDatas) {
                    return@launch
                }
                // The normal path when saved platforms exist: these two fetches come after the
                // home data, so the saved list stays on screen until then.
                val platformResult = getUseHomePlatform()
                if (platformResult.startsWith("failed:")) {
                    updateLoadingWhenFailed()
                }
                updateUseHomePlatformUi(platformResult)
                val nearPlayResult = addDfNearPlayItems()
                if (nearPlayResult.startsWith("failed:")) {
                    updateLoadingWhenFailed()
                }
                updatelatelyBroadcastAndSongUi(nearPlayResult)
            }
        }
    }
    /**
     * Linear search of PlatformFragment.musicDataList. Entries with an empty terraceType are
     * skipped. The first match's modelName is returned, or "" when nothing matches, including when
     * terraceType is null.
     */
    private fun getModelNameByTerraceType(terraceType: String?): String {
        for (dataDTO in PlatformFragment.musicDataList) {
            if (!TextUtils.isEmpty(dataDTO.terraceType)) {
                if (dataDTO.terraceType == terraceType) {
                    return dataDTO.modelName
                }
            }
        }
        return ""
    }

    /**
     * Starts the role-list request. Handling of the response is left to AiRoleListCallback, which
     * receives this fragment.
     */
    private fun getAiRoleDatas() {
        OkHttp3Util.doGet(
            "http://api.example/ai/app/api/getRoleList",
            AiRoleListCallback(this@MainRecommendFragmentKt)
        )
    }

    /**
     * Shows a bottom dialog listing the given AI roles. Tapping a role dismisses the dialog and
     * then either opens the role at once or requests authorisation first. It does nothing while a
     * previous role dialog still exists.
     */
    internal fun showSelectAiRoleDialog(aiRoleList: List<AiRole.DataDTO>) {
        // An empty list produces no dialog at all.
        if(aiRoleList.size==0){
            return
        }
        // Only the first call builds the dialog. The dismiss listener below resets the field so
        // that a later call can build it again.
        if (selectAiRoleDialog == null) {
            val layout_dialog = LayoutInflater.from(activity).inflate(
                R.layout.dialog_select_ai_role,
                null
            )

            val homeAiRoleListAdapter: BaseQuickAdapter<AiRole.DataDTO, BaseViewHolder> = SelectAiRolesAdapter(R.layout.ai_role_manage_list_item, aiRoleList)
            // The fast-click guard drops repeated taps. The dialog is dismissed before navigating,
            // so the field is already null by the time navigation runs.
            homeAiRoleListAdapter.setOnItemClickListener { _, _, position ->
                if(ClickUtils.isFastClick()){
                    return@setOnItemClickListener
                }
                selectAiRoleDialog!!.dismiss()
                val aiRole = aiRoleList[position]
                val terraceName: String? = AiChatFragment.getTerraceNameByModelName(aiRole.modelName)
                // The role's model name is mapped to a terrace name. If
                // PlatformFragment.hasOverdue accepts that name, the role is passed straight to
                // mainActivity's chat navigation with an empty second argument.
                if (PlatformFragment.hasOverdue(terraceName)) {
                    mainService.mainActivity.goDeepSeekChatFragment(aiRoleList[position], "")
                    return@setOnItemClickListener
                }
                // Otherwise an "authPlatformByTerraceType:" event is posted with the terrace name
                // appended.
                EventBus.getDefault()
                    .post("authPlatformByTerraceType:" + AiChatFragment.getTerraceNameByModelName(aiRole.modelName))
                // A callback that performs the same navigation is parked on mainService. When it
                // fires is decided by MainService, not here.
                mainService.watingAuthActionListener = MainService.OnWatingAuthActionListener {
                    mainService.mainActivity.goDeepSeekChatFragment(aiRoleList[position], "")
                }
            }
            val recyclerview = layout_dialog.findViewById<RecyclerView>(R.id.recyclerview)!!
            val layoutParams = recyclerview.layoutParams as LinearLayout.LayoutParams
            // More than six roles gives the list a fixed height of 500 dp, converted to pixels.
            // Six or fewer let it wrap its content. Example: 8 roles gives 500 dp, 4 roles gives
            // WRAP_CONTENT.
            if(aiRoleList.size>6){
                layoutParams.height = SmartUtil.dp2px(500f)
            }else{
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            recyclerview.layoutParams = layoutParams
            recyclerview.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            recyclerview.adapter = homeAiRoleListAdapter
            // requireActivity throws if the fragment has been detached by the time roles arrive.
            selectAiRoleDialog = Dialog(requireActivity())
            selectAiRoleDialog!!.setContentView(layout_dialog)
            selectAiRoleDialog!!.create()
            // Clearing the field on any dismissal, whether by item tap, outside touch or back, is
            // what allows the dialog to be rebuilt later.
            selectAiRoleDialog!!.setOnDismissListener { dialog: DialogInterface? -> selectAiRoleDialog = null }
            selectAiRoleDialog!!.setCanceledOnTouchOutside(true)
            selectAiRoleDialog!!.setCancelable(true)
            selectAiRoleDialog!!.show()
            // The window is styled after show(). It gets the gray dialog background, full-width
            // wrap-height attributes and bottom gravity.
            val window = selectAiRoleDialog!!.window!!
            val lp = window.attributes
            window.setBackgroundDrawable(mainService.getDrawable(R.drawable.dialog_bg_gray))
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            window.setGravity(Gravity.BOTTOM)
        }
    }

    /**
     * Configures refresh, search and every section list. Each list is first given placeholders
     * (isNullData true) or saved JSON, so the screen has skeleton items before any response
     * arrives. Every click handler drops fast repeat taps and ignores placeholder items before
     * doing anything else.
     */
    private fun initViews() {
        binding.refreshLayout.setEnableLoadMore(false)
        // Pull-to-refresh plays the header animation and reloads everything. The animation is
        // stopped by updateHomeDownUi, by updateHomeUpUi on failure, or by
        // updateLoadingWhenFailed.
        binding.refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout? ->
            binding.hearderView.playAnimation()
            getDatas()
        }

        binding.searchCard.setOnClickListener { doSearchAll(0) }

        // Six placeholder platforms mean the saved JSON is absent or empty. getDatas reads this
        // state through platformList[0].isNullData to decide to fetch platforms early.
        val platformsJson = sharedPreferences.getString("platformListStr", "")
        if (TextUtils.isEmpty(platformsJson)) {
            for (i in 0 until 6) {
                platformList.add(UseHomePlatformResultBean.DataDTO(true))
            }
        } else {
            // Replaces the list object before the adapter is created below, so the adapter still
            // gets the final instance.
            platformList = gson.fromJson(platformsJson, object : TypeToken<MutableList<UseHomePlatformResultBean.DataDTO>>() {}.type)
        }
        // Landscape uses one horizontal row with the pad item layout. Portrait uses a three-column
        // vertical grid with the phone layout.
        if (MyToolsUtil.isSCREEN_ORIENTATION_LANDSCAPE(activity)) {
            binding.platformRecyclerview.setLayoutManager(
                LinearLayoutManager(
                    activity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            )
            LogUtils.e(
                "isLargeScreenDevice",
                "isTabletDeviceTrue:" + MyToolsUtil.dip2px(activity, 500f)
            )
        } else {
            LogUtils.e("isLargeScreenDevice", "isTabletDevicefalse")
            binding.platformRecyclerview.setLayoutManager(
                GridLayoutManager(
                    activity,
                    3,
                    GridLayoutManager.VERTICAL,
                    false
                )
            )
        }
        homePlatformAdapter = HomePlatformAdapter(
            if (MyToolsUtil.isSCREEN_ORIENTATION_LANDSCAPE(activity)) R.layout.user_platform_item_list_item_pad else R.layout.user_platform_item_list_item,
            platformList
        )
        binding.platformRecyclerview.setAdapter(homePlatformAdapter)
        // Dispatch by platformId. Ids 1, 2 and 3 continue below, id 4 plays radio, and any other
        // id shows the "feature not open" toast.
        homePlatformAdapter!!.setOnItemClickListener { _, _, position ->
            if(ClickUtils.isFastClick()){
                return@setOnItemClickListener
            }
            val platformListEntity = platformList[position]
            if (platformListEntity.isNullData) {
                return@setOnItemClickListener
            }
            if (platformListEntity.platformId != 1 && platformListEntity.platformId != 2 && platformListEntity.platformId != 3) {
                // Id 4 needs a stream URL. Without one a toast is shown and nothing plays.
                if (platformListEntity.platformId == 4) {
                    if (TextUtils.isEmpty(platformListEntity.url)) {
                        mainService.mainActivity.showToast(getString(R.string.no_radio_data_to_play))
                        return@setOnItemClickListener
                    }
                    // When hasOverdue rejects the terrace type, an auth dialog is shown for type
                    // 4. Its callback posts "uploadOthers:" with the terrace type, so nothing
                    // plays on this tap.
                    if (!PlatformFragment.hasOverdue(platformListEntity.terraceType)) {
                        mainService.mainActivity.showAuthDialog(
                            4,
                            platformListEntity.terraceType
                        ) { _ ->
                            EventBus.getDefault().post("uploadOthers:" + platformList[position].terraceType)
                        }
                        return@setOnItemClickListener
                    }
                    // Builds a one-off FM entry from the platform's name, picture and URL, with
                    // the remaining text fields blank, and plays it immediately.
                    val dataBean = MusicDataBean.DataBean()
                    dataBean.dataType = "fm"
                    dataBean.uploadType = "4"
                    dataBean.name = platformListEntity.name
                    dataBean.city = ""
                    dataBean.artist = ""
                    dataBean.coverUrl = platformListEntity.picUrl
                    dataBean.playUrl = platformListEntity.url
                    dataBean.fmDescription = ""
                    dataBean.fmTypeCode = ""
                    dataBean.musicType = "fm"
                    mainService.mainActivity.playOneMusic(dataBean, true)
                    return@setOnItemClickListener
                }
                mainService.mainActivity.showToast(getString(R.string.feature_not_open))
                return@setOnItemClickListener
            }
            // A platform without a terraceType has nothing set up yet. Id 2 loads the AI role
            // list; ids 1 and 3 ask whether to go to the platform page.
            if (TextUtils.isEmpty(platformListEntity.terraceType)) {
                if (platformListEntity.platformId == 2) {
                    getAiRoleDatas()
                    return@setOnItemClickListener
                }
                androidx.appcompat.app.AlertDialog.Builder(mainService.mainActivity)
                    .setTitle(
                        getString(
                            if (platformListEntity.platformId == 2) R.string.go_to_add_ai_platform_tip else R.string.go_to_add_music_platform_tip
                        )
                    )
                    .setNegativeButton(getString(R.string.no)) { dialog: DialogInterface?, _: Int ->
                        dialog!!.dismiss()
                    }
                    .setPositiveButton(getString(R.string.yes)) { dialog: DialogInterface?, _: Int ->
                        dialog!!.dismiss()
                        // Choosing yes maps the id to a platform page index. Id 3 goes to 0, other
                        // ids go to id - 1, so id 1 also goes to 0.
                        if (platformList[position].platformId == 3) {
                            mainService.mainActivity.switchToPlatform(0)
                        } else {
                            mainService.mainActivity.switchToPlatform(platformList[position].platformId - 1)
                        }
                    }
                    .create()
                    .show()
                return@setOnItemClickListener
            }
            // Id 2 with a terraceType is an AI role. Its fields are copied into an AiRole.DataDTO
            // for navigation.
            if (platformListEntity.platformId == 2) {
                val terraceType = platformListEntity.terraceType
                // If hasOverdue accepts the terrace type, the role opens at once.
                if (PlatformFragment.hasOverdue(terraceType)) {
                    val aiRole = AiRole.DataDTO()
                    aiRole.roleId = platformListEntity.roleId
                    aiRole.modelName = platformListEntity.modelName
                    aiRole.modelId = platformListEntity.modelId
                    aiRole.img = platformListEntity.img
                    aiRole.roleName = platformListEntity.roleName
                    aiRole.roleType = platformListEntity.roleType
                    mainService.mainActivity.goDeepSeekChatFragment(aiRole, "")
                    return@setOnItemClickListener
                }
                // Otherwise the same role copy is built and an auth event is posted. The
                // navigation is parked on mainService.watingAuthActionListener, as in
                // showSelectAiRoleDialog.
                var aiRole: AiRole.DataDTO? = AiRole.DataDTO()
                aiRole?.roleId = platformListEntity.roleId
                aiRole?.modelName = platformListEntity.modelName
                aiRole?.modelId = platformListEntity.modelId
                aiRole?.img = platformListEntity.img
                aiRole?.roleName = platformListEntity.roleName
                aiRole?.roleType = platformListEntity.roleType
                EventBus.getDefault().post("authPlatformByTerraceType:$terraceType")
                mainService.watingAuthActionListener = MainService.OnWatingAuthActionListener {
                    mainService.mainActivity.goDeepSeekChatFragment(
                        aiRole,
                        ""
                    )
                }
                return@setOnItemClickListener
            }
            // Ids 1 and 3 with a terraceType go through the EventBus string built by
            // goPlatformByTerraceType.
            val terraceType = platformListEntity.terraceType
            goPlatformByTerraceType(
                terraceType,
                platformListEntity.platformId
            )
        }
        // Favourites start as six placeholders unless saved JSON exists. updateHomeUpUi rewrites
        // this saved value on every successful response.
        val favoritesJson = sharedPreferences.getString("myFavoriteListStr", "")
        if (TextUtils.isEmpty(favoritesJson)) {
            for (i in 0 until 6) {
                myFavoriteDTOList.add(MyFavoriteDTO(true))
            }
        } else {
            // Unlike the platform and history lists, a parse failure here is caught and logged,
            // and the six placeholders... or the empty list, stays in place.
            try {
                myFavoriteDTOList = gson.fromJson(favoritesJson, object : TypeToken<MutableList<MyFavoriteDTO>>() {}.type)
            } catch (e: java.lang.Exception) {
                LogUtils.e("myFavoriteDTOListe:" + e.message + " myFavoriteListStr:" + favoritesJson)
            }
        }
        binding.userCollectTitleLayout.visibility = View.VISIBLE
        binding.userCollectListview.setLayoutManager(
            LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        homeMusicItemAdapter = HomeMyFavorAdapter(
            R.layout.user_collects_item_list_item,
            myFavoriteDTOList
        )
        binding.userCollectListview.setAdapter(homeMusicItemAdapter)
        // A favourites tap opens a local playlist page. mainService's playlist fields must be
        // filled before LOCAL_PLAYLIST_FRAGMENT_TAG is called, because the next page reads them
        // from there.
        homeMusicItemAdapter!!.setOnItemClickListener { _, _, position ->
            if(ClickUtils.isFastClick()){
                return@setOnItemClickListener
            }
            val myFavoriteDTO = myFavoriteDTOList[position]
            if (myFavoriteDTO.isNullData) {
                return@setOnItemClickListener
            }
            // The same gate is used by every music section. With no enabled music platform, or
            // when the first platform's terraceType is rejected by hasOverdue, the auth prompt is
            // shown instead.
            if (getIsHasNoMusicPlatformAccess() || isPrefferHasNoOverdue) {
                showSelectAuthDialog(this@MainRecommendFragmentKt)
                return@setOnItemClickListener
            }
            // RETURN_STRING is a static on PlaylistFragment, so the most recent tap from any
            // section decides its value.
            PlaylistFragment.RETURN_STRING = "gfirstp"
            // playlistType is a prefix plus the local-playlist constant. The prefix is "isDefault"
            // for the default list, "isFamily" for the family list, and otherwise the playlist
            // name.
            if (myFavoriteDTO.isDefault == 1) {
                mainService.playlistType =
                    "isDefault"+PlaylistFragment.TYPE_LOCAL_PLAYLIST
            } else if (myFavoriteDTO.isFamily == 1) {
                mainService.playlistType =
                    "isFamily"+PlaylistFragment.TYPE_LOCAL_PLAYLIST
            } else {
                mainService.playlistType =
                    myFavoriteDTO.name + PlaylistFragment.TYPE_LOCAL_PLAYLIST
            }
            // The last argument to LOCAL_PLAYLIST_FRAGMENT_TAG is 1 when the playlist's userId
            // equals the signed-in user's id, and 0 otherwise.
            mainService.playlistCreator = myFavoriteDTO.name
            mainService.playlistId = "" + myFavoriteDTO.id
            mainService.playlistCoverUrl = myFavoriteDTO.coverUrl
            mainService.isPlaylistCollected = false
            (activity as MainActivity).LOCAL_PLAYLIST_FRAGMENT_TAG(
                if (myFavoriteDTO.userId != mainService.userInfoResponeBean.data.id) 0 else 1
            )
        }
        // History comes from saved JSON or six placeholders. Unlike favourites, this parse is not
        // wrapped in try/catch.
        val historyJson = sharedPreferences.getString("listeningHistoryListStr", "")
        if (TextUtils.isEmpty(historyJson)) {
            for (i in 0 until 6) {
                musicDataList2.add(MusicDataBean.DataBean(true))
            }
        } else {
            musicDataList2 = gson.fromJson(historyJson, object : TypeToken<MutableList<MusicDataBean.DataBean>>() {}.type)
        }
        binding.listeningHistoryTitleLayout.visibility = View.VISIBLE
        binding.historyListview.setLayoutManager(
            LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        homeMusicItemAdapter2 = HomeListeningHistoryAdapter(
            R.layout.user_collects_item_list_item,
            musicDataList2
        )
        // History reacts to child-view clicks, not item clicks. Placeholders are checked first,
        // then double taps are filtered using R.id.content_layout as the key.
        homeMusicItemAdapter2!!.setOnItemChildClickListener { _, _, position ->
            val musicDataBean = musicDataList2[position]
            if (musicDataBean.isNullData) {
                return@setOnItemChildClickListener
            }
            if (ButtonUtils.isFastDoubleClick(R.id.content_layout)) {
                return@setOnItemChildClickListener
            }
            // The history page is added on top of main_viewpager, not used as a replacement. Its
            // name is recorded in mainActivity.fragmentNameList, and the bottom layout is hidden
            // afterwards.
            val playHistoryFragment: Fragment = PlayHistoryFragment()
            val bundle = Bundle()
            bundle.putString("title", musicDataBean.name)
            playHistoryFragment.arguments = bundle
            playHistoryFragment.setEnterTransition(Slide(Gravity.RIGHT))
            playHistoryFragment.setExitTransition(Slide(Gravity.RIGHT))
            mainService.mainActivity.fragmentNameList.add("PlayHistoryFragment")
            mainService.mainActivity.supportFragmentManager.beginTransaction()
                .add(R.id.main_viewpager, playHistoryFragment)
                .commit()
            (activity as MainActivity).setHideBottomLayout()
        }
        binding.historyListview.setAdapter(homeMusicItemAdapter2)
        binding.editorChoiceTitleLayout.visibility = View.VISIBLE
        // Three placeholder cards (indices 0 to 2) stand in until home-up data arrives.
        for (i in 0..2) {
            choicenessDTOList.add(ChoicenessDTO(true))
        }
        binding.editorListView.setLayoutManager(
            LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        homeEditorChioceAdapter = HomeEditorChioceAdapter(
            R.layout.editor_chioce_item_list_item,
            choicenessDTOList
        )
        binding.editorListView.setAdapter(homeEditorChioceAdapter)
        // Editor picks play one song directly, through the same auth gate as the other music
        // sections.
        homeEditorChioceAdapter!!.setOnItemClickListener { _, _, pos ->
            if(ClickUtils.isFastClick()){
                return@setOnItemClickListener
            }
            val choicenessDTO = choicenessDTOList[pos]
            if (choicenessDTO.isNullData) {
                return@setOnItemClickListener
            }
            if (getIsHasNoMusicPlatformAccess() || isPrefferHasNoOverdue) {
                showSelectAuthDialog(this@MainRecommendFragmentKt)
                return@setOnItemClickListener
            }
            // A playable value of "0" shows the server's unplayable message instead of playing.
            if (choicenessDTO.playable == "0") {
                (activity as BaseActivity<*>).showToast(choicenessDTO.unplayable_msg)
                return@setOnItemClickListener
            }
            val dataBean = MusicDataBean.DataBean()
            dataBean.id = choicenessDTO.song_id
            dataBean.coverUrl = choicenessDTO.album_pic_500x500
            dataBean.name = choicenessDTO.song_name
            dataBean.artist = choicenessDTO.singer_name
            // The play URL is chosen by MyToolsUtil.gePlayUrlByLevel from the four URL variants.
            dataBean.playUrl = MyToolsUtil.gePlayUrlByLevel(
                activity,
                choicenessDTO.song_play_url,
                choicenessDTO.song_play_url_standard,
                choicenessDTO.song_play_url_hq,
                choicenessDTO.song_play_url_sq
            )
            dataBean.musicType = choicenessDTO.typeName
            dataBean.fmTypeCode = choicenessDTO.typeName
            dataBean.isVip = choicenessDTO.vip == "1"
            dataBean.dataType = "music"
            dataBean.uploadType = "0"
            dataBean.unload_terrace_type = choicenessDTO.terraceType
            // isCollected is taken from the item's hot flag equal to "1". uploadType "0" and
            // dataType "music" are fixed for this section.
            dataBean.isCollected = choicenessDTO.hot == "1"
            playOneSong(dataBean)
        }
        // Hot songs use the same three placeholders and the same song-building steps as editor
        // picks.
        for (i in 0..2) {
            hotSongDTOList.add(HotSongDTO(true))
        }
        binding.hotRecommandListview.setLayoutManager(
            LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        homeHotSongAdapter = HomeHotSongAdapter(
            R.layout.hot_song_item_list_item,
            hotSongDTOList
        )
        binding.hotRecommandListview.setAdapter(homeHotSongAdapter)
        homeHotSongAdapter!!.setOnItemClickListener { _, _, pos ->
            if(ClickUtils.isFastClick()){
                return@setOnItemClickListener
            }
            val hotSongDTO = hotSongDTOList[pos]
            if (hotSongDTO.isNullData) {
                return@setOnItemClickListener
            }
            if (getIsHasNoMusicPlatformAccess() || isPrefferHasNoOverdue) {
                showSelectAuthDialog(this@MainRecommendFragmentKt)
                return@setOnItemClickListener
            }
            if (hotSongDTO.playable == "0") {
                (activity as BaseActivity<*>).showToast(hotSongDTO.unplayable_msg)
                return@setOnItemClickListener
            }
            val dataBean = MusicDataBean.DataBean()
            dataBean.id = hotSongDTO.song_id
            dataBean.coverUrl = hotSongDTO.album_pic_500x500
            dataBean.name = hotSongDTO.song_name
            dataBean.artist = hotSongDTO.singer_name
            dataBean.playUrl = MyToolsUtil.gePlayUrlByLevel(
                activity,
                hotSongDTO.song_play_url,
                hotSongDTO.song_play_url_standard,
                hotSongDTO.song_play_url_hq,
                hotSongDTO.song_play_url_sq
            )
            dataBean.musicType = hotSongDTO.typeName
            dataBean.fmTypeCode = hotSongDTO.typeName
            dataBean.isVip = hotSongDTO.vip == "1"
            dataBean.dataType = "music"
            dataBean.uploadType = "0"
            dataBean.unload_terrace_type = hotSongDTO.terraceType
            dataBean.isCollected = hotSongDTO.hot == "1"
            playOneSong(dataBean)
        }
        // Four curated-playlist placeholders (0 to 3).
        for (i in 0..3) {
            elaboratelyDTOList.add(ElaboratelyDTO(true))
        }
        binding.heartRecommendListView.setLayoutManager(
            LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        homeElaboratelyAdapter = HomeElaboratelyAdapter(
            R.layout.user_collects_item_list_item,
            elaboratelyDTOList
        )
        binding.heartRecommendListView.setAdapter(homeElaboratelyAdapter)
        homeElaboratelyAdapter!!.setOnItemClickListener { _, _, pos ->
            if(ClickUtils.isFastClick()){
                return@setOnItemClickListener
            }
            val elaborately = elaboratelyDTOList[pos]
            if (elaborately.isNullData) {
                return@setOnItemClickListener
            }
            if (getIsHasNoMusicPlatformAccess() || isPrefferHasNoOverdue) {
                showSelectAuthDialog(this@MainRecommendFragmentKt)
                return@setOnItemClickListener
            }
            // The playlist type suffix follows preffer: "1", "3" and "4" each pick their own
            // network-playlist constant. Then the activity posts "refreshPlaylist" through
            // postPlaylistEvent.
            PlaylistFragment.RETURN_STRING = "gsecondp"
            if (preffer == "1") {
                mainService.playlistType =
                    elaborately.diss_name+PlaylistFragment.TYPE_NETWORK_PLAYLIST
            } else if (preffer == "3") {
                mainService.playlistType =
                    elaborately.diss_name+PlaylistFragment.TYPE_NETWORK_PLAYLIST_WYY
            } else if (preffer == "4") {
                mainService.playlistType =
                    elaborately.diss_name+PlaylistFragment.TYPE_NETWORK_PLAYLIST_KUGOU
            }
            mainService.playlistId = "" + elaborately.diss_id
            mainService.playlistCoverUrl = elaborately.diss_pic
            mainService.isPlaylistCollected = false
            (activity as MainActivity).postPlaylistEvent("refreshPlaylist")
        }
        // Five artist placeholders (0 to 4).
        for (i in 0..4) {
            singerDTOList.add(SingerDTO(true))
        }
        binding.artistListview.setLayoutManager(
            LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        homeArtistListAdapter = HomeArtistListAdapter(
            R.layout.wyy_playlist_list_item,
            singerDTOList
        )
        binding.artistListview.setAdapter(homeArtistListAdapter)
        homeArtistListAdapter!!.setOnItemClickListener { _, _, pos ->
            if(ClickUtils.isFastClick()){
                return@setOnItemClickListener
            }
            val singerDTO = singerDTOList[pos]
            if (singerDTO.isNullData) {
                return@setOnItemClickListener
            }
            if (getIsHasNoMusicPlatformAccess() || isPrefferHasNoOverdue) {
                showSelectAuthDialog(this@MainRecommendFragmentKt)
                return@setOnItemClickListener
            }
            // Sets both artistType (name plus suffix) and playlistType (suffix alone) from
            // preffer. It also blanks playlistTime and playlistPlayTimes before opening the artist
            // page.
            if (preffer == "1") {
                mainService.artistType =
                    singerDTO.singer_name+PlaylistFragment.TYPE_NETWORK_ARTIST
                mainService.playlistType = PlaylistFragment.TYPE_NETWORK_ARTIST
            } else if (preffer == "3") {
                mainService.artistType =
                    singerDTO.singer_name+ PlaylistFragment.TYPE_NETWORK_ARTIST_WYY
                mainService.playlistType = PlaylistFragment.TYPE_NETWORK_ARTIST_WYY
            } else if (preffer == "4") {
                mainService.artistType =
                    singerDTO.singer_name+ PlaylistFragment.TYPE_NETWORK_ARTIST_KUGOU
                mainService.playlistType = PlaylistFragment.TYPE_NETWORK_ARTIST_KUGOU
            }
            mainService.artistId = "" + singerDTO.singer_id
            mainService.artistCoverUrl = singerDTO.singer_pic
            mainService.isPlaylistCollected = false
            mainService.playlistTime = ""
            mainService.playlistPlayTimes = ""
            mainService.mainActivity.ARTIST_DETAIL_FRAGMENT_TAG()
            // A sticky event, so a page created after this post still receives "refreshPlaylist".
            EventBus.getDefault().postSticky("refreshPlaylist")
        }

        binding.podcastListview.setLayoutManager(
            LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        // The podcast and daily adapters receive the activity and this fragment as well as their
        // lists. featureDTOList and todayDTOList have no placeholders and start empty.
        homePodcastAdapter = HomePodcastAdapter(
            activity as BaseActivity<*>?, this@MainRecommendFragmentKt,
            R.layout.home_pocast_list_item, featureDTOList
        )
        // Any exception while building the podcast selection is logged and swallowed, so a bad tap
        // does nothing.
        homePodcastAdapter!!.setOnItemClickListener { _, _, pos ->
            if(ClickUtils.isFastClick()){
                return@setOnItemClickListener
            }
            try {
                LogUtils.e("homePodcastListAdapterclick1:$pos")
                if (getIsHasNoMusicPlatformAccess() || isPrefferHasNoOverdue) {
                    showSelectAuthDialog(this@MainRecommendFragmentKt)
                } else {
                    LogUtils.e("homePodcastListAdapterclick2:$pos")
                    PlaylistFragment.RETURN_STRING = "gsecondp"
                    // The outer index comes from the adapter's clickPosition and the inner index
                    // from the callback position, so the pick depends on state the adapter set.
                    val book =
                        featureDTOList[homePodcastAdapter!!.clickPosition][pos]
                    mainService.playlistType =
                        book.name + PlaylistFragment.TYPE_NETWORK_PODCAST_WYY
                    mainService.currentWyyPocastGroup =
                        WyyPodcastListResultBean.DataDTO.ListDTO(
                            book.id,
                            book.name,
                            book.picUrl,
                            book.playCount,
                            book.programCount,
                            book.createTime,
                            book.isSubscribe,
                            book.desc,
                            book.djName
                        )
                    mainService.playlistId = "" + book.id
                    mainService.playlistCoverUrl = book.picUrl
                    mainService.playlistDsc = book.desc
                    mainService.playlistCreator = book.djName
                    mainService.playlistSongnum = "0"
                    mainService.playlistPlayTimes =
                        MyToolsUtil.getIntByNumberString(book.playCount)
                    mainService.isPlaylistCollected =
                        book.isSubscribe
                    mainService.playlistTime = MyToolsUtil.getDateTime(book.createTime)
                    mainService.mainActivity.PLAYLIST_FRAGMENT_TAG()
                    EventBus.getDefault().postSticky("refreshPlaylist")
                    LogUtils.e("homePodcastListAdapterclick3:$pos")
                }
            } catch (e: java.lang.Exception) {
                LogUtils.e("homePodcastListAdaptererro:" + e.message)
            }
        }
        binding.podcastListview.setAdapter(homePodcastAdapter)
        binding.daySongsListview.setLayoutManager(
            LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        homeRefreshGoodsAdapter = HomeRefreshGoodsAdapter(
            activity as BaseActivity<*>?, this@MainRecommendFragmentKt,
            R.layout.home_today_list_item, todayDTOList
        )
        // The custom snap helper is configured before it is attached to the daily list.
        val snapHelper = PagerSnapHelper()
        snapHelper.maxFlingPages = 20
        snapHelper.flingSensitivity = 0.002f
        snapHelper.attachToRecyclerView(binding.daySongsListview)
        binding.daySongsListview.adapter = homeRefreshGoodsAdapter

        // Four song-category placeholders (0 to 3).
        for (i in 0..3) {
            songDTOList.add(SongDTO(true))
        }
        // Landscape uses a horizontal row and the pad item layout. Portrait uses a two-column
        // grid.
        if (MyToolsUtil.isSCREEN_ORIENTATION_LANDSCAPE(activity)) {
            binding.songsTypeListview.setLayoutManager(
                LinearLayoutManager(
                    activity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            )
        } else {
            binding.songsTypeListview.setLayoutManager(
                GridLayoutManager(
                    activity,
                    2,
                    GridLayoutManager.VERTICAL,
                    false
                )
            )
        }

        homeSongsTypeAdapter = HomeSongsTypeAdapter(
            if (MyToolsUtil.isSCREEN_ORIENTATION_LANDSCAPE(activity)) R.layout.home_song_type_list_item_pad else R.layout.home_song_type_list_item,
            songDTOList
        )
        binding.songsTypeListview.setAdapter(homeSongsTypeAdapter)
        homeSongsTypeAdapter!!.setOnItemClickListener { _, _, pos ->
            if(ClickUtils.isFastClick()){
                return@setOnItemClickListener
            }
            val songDTO = songDTOList[pos]
            if (songDTO.isNullData) {
                return@setOnItemClickListener
            }
            if (getIsHasNoMusicPlatformAccess() || isPrefferHasNoOverdue) {
                showSelectAuthDialog(this@MainRecommendFragmentKt)
                return@setOnItemClickListener
            }
            PlaylistFragment.RETURN_STRING = "gsecondp"
            // playlistId carries the category's song list as JSON rather than an id. playlistTime
            // carries the first song's terraceType, or "" when the list is empty.
            mainService.playlistType = songDTO.topName+ PlaylistFragment.TYPE_HOME_SONGS
            mainService.playlistId = gson.toJson(songDTO.songlist)
            mainService.playlistCoverUrl = songDTO.topPic
            mainService.isPlaylistCollected = false
            mainService.playlistTime =
                if (songDTO.songlist.size == 0) "" else songDTO.songlist[0].terraceType
            (activity as MainActivity).postPlaylistEvent("refreshPlaylist")
        }

        if (isFirstGetDatas) {
            activity
        }
    }

    /**
     * Handles the home-down body. On the first load it hides the loading dialog whether or not the
     * response succeeded. Error codes are passed to MainActivity.handleNetRequestErro before the
     * sections are refilled.
     */
    private fun updateHomeDownUi(result: String) {
        if (isFirstGetDatas && mainService.mainActivity != null) {
            mainService.mainActivity.hideLoadingDialog()
            isFirstGetDatas = false
        }
        Log.v("test", "getHome:$result")
        // The body is parsed twice: once as the generic response to read its code, and once as the
        // full home bean.
        val resopneBean = gson.fromJson(result, ResopneBean::class.java)
        MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.code, false)
        val homeDataResultBean = gson.fromJson(result, HomeDataResultBean::class.java)
        if (homeDataResultBean.isSuccess) {
            elaboratelyDTOList.clear()
            elaboratelyDTOList.addAll(homeDataResultBean.data.info.elaborately)
            homeElaboratelyAdapter!!.notifyDataSetChanged()
            singerDTOList.clear()
            singerDTOList.addAll(homeDataResultBean.data.info.singer)
            homeArtistListAdapter!!.notifyDataSetChanged()
            featureDTOList.clear()
            // Features are grouped in threes. Example: 7 features become pages [0-2], [3-5] and
            // [6], so the podcast list gets three items.
            featureDTOList.addAll(splitList(homeDataResultBean.data.info.feature,3))
            homePodcastAdapter!!.notifyDataSetChanged()
            // The podcast title and list are hidden together when no feature page exists.
            binding.podcastTitleLayout.visibility = if (featureDTOList.size == 0) View.GONE else View.VISIBLE
            binding.podcastListview.visibility = if (featureDTOList.size == 0) View.GONE else View.VISIBLE
            songDTOList.clear()
            songDTOList.addAll(homeDataResultBean.data.info.song)
            homeSongsTypeAdapter!!.notifyDataSetChanged()
        }
        // Once parsing succeeds, the refresh indicator is stopped and the header animation reset,
        // whether or not isSuccess was true.
        binding.refreshLayout.finishRefresh()
        binding.hearderView.cancelAnimation()
        binding.hearderView.progress = 0f
    }

    /**
     * Handles the home-up body: favourites, editor picks, hot songs and daily items.
     */
    private fun updateHomeUpUi(result: String) {
        Log.v("test", "getHome:$result")
        val resopneBean = gson.fromJson(result, ResopneBean::class.java)
        MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.code, false)
        val homeDataResultBean = gson.fromJson(result, HomeDataResultBean::class.java)
        if (homeDataResultBean.isSuccess) {
            // Here the loading dialog is hidden only on success. On failure, updateHomeDownUi or
            // updateLoadingWhenFailed hides it later.
            if (isFirstGetDatas && mainService.mainActivity != null) {
                mainService.mainActivity.hideLoadingDialog()
                isFirstGetDatas = false
            }
            isOverdue = homeDataResultBean.data.isOverdue
            myFavoriteDTOList.clear()
            myFavoriteDTOList.addAll(homeDataResultBean.data.info.myFavorite)
            // Saves the fresh favourites so the next initViews shows them before any request.
            sharedPreferences.edit().putString("myFavoriteListStr", gson.toJson(myFavoriteDTOList)).apply()
            homeMusicItemAdapter!!.notifyDataSetChanged()
            choicenessDTOList.clear()
            choicenessDTOList.addAll(homeDataResultBean.data.info.choiceness)
            homeEditorChioceAdapter!!.notifyDataSetChanged()
            hotSongDTOList.clear()
            hotSongDTOList.addAll(homeDataResultBean.data.info.hotSong)
            homeHotSongAdapter!!.notifyDataSetChanged()
            todayDTOList.clear()
            todayDTOList.addAll(homeDataResultBean.data.info.today)
            homeRefreshGoodsAdapter!!.notifyDataSetChanged()
            binding.editorChoiceTitleLayout.visibility =
                if (choicenessDTOList.size == 0) View.GONE else View.VISIBLE
            binding.popularSongsTitleLayout.visibility =
                if (hotSongDTOList.size == 0) View.GONE else View.VISIBLE
            binding.dayTitleLayout.visibility = if (todayDTOList.size == 0) View.GONE else View.VISIBLE
            binding.daySongsListview.visibility =
                if (todayDTOList.size == 0) View.GONE else View.VISIBLE
            // The successful path returns without ending the refresh, because home-down runs next
            // and ends it. Only a non-success body stops the animation here.
            return
        }
        binding.refreshLayout.finishRefresh()
        binding.hearderView.cancelAnimation()
        binding.hearderView.progress = 0f
    }

    /**
     * Called for any "failed:" result. It stops the refresh UI and clears the first-load dialog,
     * so the screen is never left spinning.
     */
    private fun updateLoadingWhenFailed() {
        binding.refreshLayout.finishRefresh()
        binding.hearderView.cancelAnimation()
        binding.hearderView.progress = 0f
        if (isFirstGetDatas && mainService.mainActivity != null) {
            mainService.mainActivity.hideLoadingDialog()
            isFirstGetDatas = false
        }
    }

    /**
     * Replaces the platform row from the response and saves it for the next launch. Any exception,
     * such as a "failed:" body or an empty data list at index 0, is swallowed and leaves the list
     * unchanged.
     */
    private fun updateUseHomePlatformUi(result: String) {
        Log.v("test", "getUseHomePlatform:$result")
        try {
            val resopneBean = gson.fromJson(result, ResopneBean::class.java)
            MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.code, false)
            val useHomePlatformResultBean =
                gson.fromJson(result, UseHomePlatformResultBean::class.java)
            if (useHomePlatformResultBean.isSuccess) {
                // Example: a first entry with terraceType "" sets preffer to "0". A first entry
                // with "3" sets preffer to "3".
                preffer = if (useHomePlatformResultBean.data[0].terraceType == "") "0" else useHomePlatformResultBean.data[0].terraceType
                platformList.clear()
                platformList.addAll(useHomePlatformResultBean.data)
                sharedPreferences.edit()
                    .putString("platformListStr", gson.toJson(platformList)).apply()
                homePlatformAdapter!!.notifyDataSetChanged()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Rebuilds the history row from recently played items. Each item becomes a "lastPlay" entry
     * holding only name, cover and item type.
     */
    private fun updatelatelyBroadcastAndSongUi(result: String) {
        try {
            val resopneBean = gson.fromJson(result, LastPlayResponeBean::class.java)
            // A code of 30003 calls outTimeLogin(false) on the activity, if there is one, before
            // the success check.
            if (resopneBean.code == 30003) {
                mainService.mainActivity?.outTimeLogin(false)
            }
            if (resopneBean.isSuccess) {
                musicDataList2.clear()
                // A successful response with no items leaves the list empty, and that empty list
                // is what gets saved.
                if (resopneBean.data.size != 0) {
                    for (listDTO in resopneBean.data) {
                        val musicInfoEntityBean = MusicDataBean.DataBean()
                        musicInfoEntityBean.dataType = "lastPlay"
                        musicInfoEntityBean.name = listDTO.name
                        musicInfoEntityBean.coverUrl = listDTO.coverUrl
                        musicInfoEntityBean.itemType = listDTO.getPlayType()
                        musicDataList2.add(musicInfoEntityBean)
                    }
                }
                sharedPreferences.edit()
                    .putString("listeningHistoryListStr", gson.toJson(musicDataList2)).apply()
            }
            // The adapter is notified even when the response was not a success, in which case the
            // list is unchanged.
            homeMusicItemAdapter2!!.notifyDataSetChanged()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Wraps the recently played request. Any exception, including a missing Retrofit manager,
     * becomes "failed:" plus the exception message.
     */
    suspend fun addDfNearPlayItems(): String {
        try {
            val response =
                UIApplication.myRetrofitManager.createString().create(KtApiService::class.java)
            var showloadDialog = 0
            // When MyToolsUtil.isZh returns false the second argument is 1; otherwise it stays 0.
            if (!MyToolsUtil.isZh(UIApplication.instance)) showloadDialog = 1
            return response.getLatelyBroadcastAndSong(0, showloadDialog)
        } catch (e: Exception) {
            return "failed:" + e.message
        }
    }

    /**
     * Opens search on the given tab, unless the music-platform gate shows the auth prompt instead.
     * isGoSearchFromMain is a static flag set just before navigating.
     */
    fun doSearchAll(startTabIndex: Int) {
        if (getIsHasNoMusicPlatformAccess() || isPrefferHasNoOverdue) {
            showSelectAuthDialog(this@MainRecommendFragmentKt)
        } else {
            MainActivity.isGoSearchFromMain = true
            (activity as MainActivity).SEARCH_FRAGMENT_TAG(0,startTabIndex)
        }
    }

    /**
     * Same failure convention as addDfNearPlayItems: every exception is returned as a "failed:"
     * string, never thrown.
     */
    suspend fun getHomeDown(): String {
        try {
            val response =
                UIApplication.myRetrofitManager.createString().create(KtApiService::class.java)
            return response.getHomeDown()
        } catch (e: Exception) {
            return "failed:" + e.message
        }
    }

    /**
     * Fetches the home-up body that updateHomeUpUi parses, using the same "failed:" convention.
     */
    suspend fun getHomeUp(): String {
        try {
            val response =
                UIApplication.myRetrofitManager.createString().create(KtApiService::class.java)
            return response.getHomUp()
        } catch (e: Exception) {
            return "failed:" + e.message
        }

    }

    /**
     * Fetches the platform list that updateUseHomePlatformUi parses, using the same "failed:"
     * convention.
     */
    suspend fun getUseHomePlatform(): String {
        try {
            val response =
                UIApplication.myRetrofitManager.createString().create(KtApiService::class.java)
            return response.getUseHomePlatform()
        } catch (e: Exception) {
            return "failed:" + e.message
        }
    }

    /**
     * Counts entries in PlatformFragment.musicDataList that have a terraceType, platformId 1 and
     * isShow 1. The result is true only when that count is zero, for example when the list is
     * empty.
     */
    fun getIsHasNoMusicPlatformAccess(): Boolean {
        var count = 0
        for (dataBean in PlatformFragment.musicDataList) {
            if (!TextUtils.isEmpty(dataBean.terraceType) && dataBean.platformId == 1 && dataBean.isShow == 1) {
                count++
            }
        }
        return count == 0
    }

    /**
     * True when no platforms are loaded, or when PlatformFragment.hasOverdue rejects the first
     * platform's terraceType. The first entry is the same one that sets preffer.
     */
    val isPrefferHasNoOverdue: Boolean
        get() {
            if (platformList.size == 0) {
                return true
            }
            val platformListEntity = platformList[0]
            return !PlatformFragment.hasOverdue(platformListEntity.terraceType)
        }

    /**
     * Cuts a list into consecutive chunks. Null or empty input gives an empty result. Each chunk
     * is a copy, not a view of the original. A chunkSize of 0 or less would never advance i.
     */
    fun <T> splitList(originalList: List<T>?, chunkSize: Int): List<List<T>> {
        val resultList: MutableList<List<T>> = ArrayList()
        if (originalList == null || originalList.isEmpty()) {
            return resultList
        }
        var i = 0
        while (i < originalList.size) {
            // The last chunk is cut short at the list end. Example: size 7, chunkSize 3 gives i =
            // 0, 3, 6 with ends 3, 6, 7.
            val endIndex = kotlin.math.min(i + chunkSize, originalList.size)
            val chunk = ArrayList(originalList.subList(i, endIndex))
            resultList.add(chunk)
            i += chunkSize
        }
        return resultList
    }

    /**
     * Posts "goPlatformByTerraceType:" + terraceType + "-" + modelName + "=" + platformId.
     * Example: terraceType "5" with no matching model and id 1 gives
     * "goPlatformByTerraceType:5-=1". A null terraceType is written as "null".
     */
    fun goPlatformByTerraceType(terraceType: String?, platformId: Int) {
        EventBus.getDefault().post(
            "goPlatformByTerraceType:$terraceType-" + getModelNameByTerraceType(
                terraceType
            ) + "=" + platformId
        )
    }

    /**
     * Plays one song according to UIApplication.deviceModeIndex. Mode 0 uses the current device or
     * asks for one, and mode 1 prefers Bluetooth. Any other mode value does nothing.
     */
    fun playOneSong(musicDataBean: MusicDataBean.DataBean) {
        val deviceModeIndex = UIApplication.deviceModeIndex
        if (deviceModeIndex == 0) {
            if (UIApplication.getCurrentDevice() == null) {
                // With neither master devices nor Bluetooth devices known, a "no play device"
                // toast is shown. Otherwise the device picker opens with the song, and the song
                // plays only after a device is chosen.
                if (SWDeviceManager.getInstance().masterDeviceList.size == 0 && UIApplication.bluetoothDeviceList.size == 0) {
                    mainService.mainActivity.showToast(
                        mainService.mainActivity.getString(
                            R.string.not_found_play_device
                        )
                    )
                    return
                }
                mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(
                    false,
                    musicDataBean, null, "", true, false
                )
                return
            }
            // playingMusic is set only inside success. The sticky "update_media" and
            // "refreshPlaylistFragmentPos" events and the sliding panel all follow a confirmed
            // start.
            MyToolsUtil.playOneAudio(musicDataBean, object : ControlCallback {
                override fun success(response: Any?) {
                    mainService.playingMusic = musicDataBean
                    EventBus.getDefault().postSticky("update_media")
                    EventBus.getDefault().postSticky("refreshPlaylistFragmentPos")
                    mainService.mainActivity.showSliding()
                }

                // A failed play leaves playingMusic, the events and the panel untouched.
                override fun fail(response: Any?) {
                }
            })
        } else if (deviceModeIndex == 1) {
            // In mode 1 any known Bluetooth device is enough. The song is set as playing before
            // the command is sent, and there is no success callback.
            if (UIApplication.bluetoothDeviceList.size != 0) {
                mainService.playingMusic = musicDataBean
                mainService.mainActivity.blePlayMusicAdapter.playOneMusics(false, musicDataBean)
                mainService.mainActivity.showSliding()
            } else {
                if (SWDeviceManager.getInstance().masterDeviceList.size == 0 && UIApplication.bluetoothDeviceList.size == 0) {
                    mainService.mainActivity.showToast(
                        mainService.mainActivity.getString(
                            R.string.not_found_play_device
                        )
                    )
                    return
                }
                mainService.mainActivity.dialogsAdapter.showSelectPlayDeviceDialog(
                    false,
                    musicDataBean, null, "", true, false
                )
            }
        }
    }

    /**
     * Runs on the main thread. The three auth-success strings and "refresh_home_datas" reload all
     * sections, and a "doSearchAll:" prefix opens search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun handleEventBus(string: String) {
        if (string == "auth_qq_success" || string == "auth_wyy_success" || string == "auth_kugou_success" || string == "refresh_home_datas") {
            getDatas()
        } else if (string.startsWith("doSearchAll:")) {
            // The suffix must be an integer. Example: "doSearchAll:2" opens tab 2, and a
            // non-numeric suffix makes toInt throw NumberFormatException.
            doSearchAll(string.replace("doSearchAll:", "").toInt())
        }
    }

}

/**
 * Shows the "set up authorisation" prompt for the given fragment, or does nothing if one is
 * already showing. Both the neutral and the positive button switch MainActivity to platform page
 * 0. The dismiss listener clears the stored dialog so the next gated tap can show it again.
 */
fun showSelectAuthDialog(mainRecommendFragmentKt: MainRecommendFragmentKt) {
    if (mainRecommendFragmentKt.selectAuthDialog == null) {
        mainRecommendFragmentKt.selectAuthDialog = AlertDialog.Builder(mainRecommendFragmentKt.activity)
            .setTitle(mainRecommendFragmentKt.getString(R.string.set_auth_tip))
            .setNegativeButton(mainRecommendFragmentKt.getString(R.string.cancel)) { dialog: DialogInterface?, _: Int ->
                dialog!!.dismiss()
            }
            .setNeutralButton(mainRecommendFragmentKt.getString(R.string.manage_platform)) { _: DialogInterface?, _: Int ->
                (mainRecommendFragmentKt.activity as MainActivity).switchToPlatform(0)
            }
            .setPositiveButton(mainRecommendFragmentKt.getString(R.string.add)) { _: DialogInterface?, _: Int ->
                (mainRecommendFragmentKt.activity as MainActivity).switchToPlatform(0)
            }
            .create()
        mainRecommendFragmentKt.selectAuthDialog!!.setOnDismissListener { dialog: DialogInterface? -> mainRecommendFragmentKt.selectAuthDialog = null }
        mainRecommendFragmentKt.selectAuthDialog!!.show()
    }
}
