/*
 * Maps the names of drawable image resources to fixed int identifiers so Java code can refer to
 * each image by a named compile-time constant rather than a raw number. Each field is static, so
 * callers read it through the class without making an instance. The fields are listed in sorted
 * order of their names, and their values strictly rise down the list, so no two names share a
 * value. Any given int from this class therefore belongs to exactly one field. The names fall into
 * prefix groups such as bg_, btn_, ic_, icon_, layer_, ripple_, sel_ and svg_, and each group sits
 * in one contiguous block.
 */
package com.weather;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java gives it a
 * default public no-argument constructor, but every member is static and none needs an instance.
 * Every field is a static final int set to a literal, which makes it a compile-time constant: Java
 * copies the value into each class that reads it when that class is compiled. If a value here
 * changes, any class compiled against the old value keeps the old number until it is recompiled.
 * Because the fields are constants, they are also valid as case labels in a switch on an int.
 */
public final class R$drawable {
    /**
     * Holds the lowest value in the class. The next value, on b1_1_normal, is 326 higher
     * (2131231279 − 2131230953 = 326), so values are not one apart across the whole list. Code
     * must not compute one identifier from another by adding an offset.
     */
    public static final int ai_doctor_btn_normal = 2131230953;
    /**
     * From here through b6_2_press, the values form an unbroken run from 2131231279 to 2131231295,
     * seventeen fields each one above the last. b1_1_normal sorts before b1_normal because the
     * character '1' comes before 'n', and the values follow that same order.
     */
    public static final int b1_1_normal = 2131231279;
    public static final int b1_normal = 2131231280;
    public static final int b1_normal_23 = 2131231281;
    public static final int b1_normal_50 = 2131231282;
    public static final int b1_normal_radius10 = 2131231283;
    public static final int b2_1_normal = 2131231284;
    public static final int b2_normal = 2131231285;
    public static final int b3_normal = 2131231286;
    public static final int b4_normal = 2131231287;
    public static final int b5_1_normal = 2131231288;
    public static final int b5_2_normal = 2131231289;
    public static final int b5_3_normal = 2131231290;
    public static final int b5_4_normal = 2131231291;
    public static final int b5_normal = 2131231292;
    /**
     * Only this b6_1 entry carries the disenable suffix, and b6_2 has both a normal and a press
     * entry. The names are used as they stand, and the matching logic lives wherever these ids are
     * consumed.
     */
    public static final int b6_1_disenable = 2131231293;
    public static final int b6_2_normal = 2131231294;
    public static final int b6_2_press = 2131231295;
    /**
     * Opens the bg_ block, which runs to bg_weather_tornado and is the largest group in the class.
     * Several names carry hex-like or numbered suffixes. These are plain identifier text, and
     * nothing in this class reads or checks them.
     */
    public static final int bg_1164e0_r10_ripple = 2131231296;
    public static final int bg_1164eo_ripple = 2131231297;
    public static final int bg_ai_doctor_consult = 2131231301;
    public static final int bg_ai_doctor_home_tip = 2131231302;
    public static final int bg_ai_doctor_prompts = 2131231303;
    public static final int bg_bottom_radius10_resident = 2131231306;
    public static final int bg_bottom_radius12_c1 = 2131231307;
    public static final int bg_c7_blue_radius_10 = 2131231314;
    public static final int bg_dialog_city_item = 2131231318;
    public static final int bg_dialog_city_item_normal = 2131231319;
    public static final int bg_dialog_city_item_pressed = 2131231320;
    public static final int bg_f35064_r10_ripple = 2131231321;
    public static final int bg_f35064_ripple = 2131231322;
    public static final int bg_fc_weather = 2131231323;
    public static final int bg_left_bottom_radius10_resident = 2131231324;
    public static final int bg_left_radius10_resident = 2131231325;
    public static final int bg_left_radius14_c1_1 = 2131231326;
    public static final int bg_left_radius16_c1 = 2131231327;
    public static final int bg_left_radius20_c2 = 2131231328;
    public static final int bg_left_radius8_c5 = 2131231329;
    public static final int bg_left_top_radius10_resident = 2131231330;
    public static final int bg_measure_add = 2131231336;
    public static final int bg_notify_daily_paper_bar_chart = 2131231338;
    /**
     * The bg_oval_ entries are ordered by name, not by value gaps. The values skip here and there:
     * bg_oval_c2 is 2131231347 and bg_oval_c4 is 2131231349, with no field on 2131231348.
     */
    public static final int bg_oval_c1 = 2131231346;
    public static final int bg_oval_c2 = 2131231347;
    public static final int bg_oval_c4 = 2131231349;
    public static final int bg_oval_c5_5 = 2131231351;
    public static final int bg_oval_notify_c2 = 2131231353;
    public static final int bg_oval_red = 2131231354;
    public static final int bg_oval_red_stroke = 2131231355;
    public static final int bg_oval_stroke_1dp = 2131231358;
    public static final int bg_oval_t1 = 2131231359;
    public static final int bg_oval_t5 = 2131231360;
    public static final int bg_oval_t7_stroke_4dp = 2131231361;
    public static final int bg_oval_translucent50 = 2131231363;
    public static final int bg_oval_white = 2131231364;
    public static final int bg_oval_white10 = 2131231365;
    public static final int bg_oval_white20_stroke = 2131231366;
    public static final int bg_oval_white5 = 2131231367;
    public static final int bg_oval_white8 = 2131231368;
    public static final int bg_oval_white80 = 2131231369;
    /**
     * The bg_radius names sort as text, not as numbers. The radius10 entries come first, then
     * radius12, radius14 and so on, and radius4, radius5, radius6, radius8 and radius9 appear only
     * after radius30, radius40 and radius44. This happens because '1', '2' and '3' compare lower
     * than '4'. To find an entry by its number suffix, search for the name rather than expecting
     * numeric order.
     */
    public static final int bg_radius10_black70 = 2131231376;
    public static final int bg_radius10_c1 = 2131231377;
    public static final int bg_radius10_c2_borders = 2131231379;
    public static final int bg_radius10_c5 = 2131231382;
    public static final int bg_radius10_c5_6 = 2131231383;
    public static final int bg_radius10_ffad1e = 2131231386;
    public static final int bg_radius10_red = 2131231387;
    public static final int bg_radius10_trans20 = 2131231389;
    public static final int bg_radius10_white = 2131231390;
    public static final int bg_radius10_white15 = 2131231391;
    public static final int bg_radius10_white20 = 2131231392;
    public static final int bg_radius10_white90 = 2131231393;
    public static final int bg_radius12_14a19c = 2131231395;
    public static final int bg_radius12_232f5f = 2131231396;
    public static final int bg_radius12_black50 = 2131231397;
    public static final int bg_radius12_c1 = 2131231398;
    public static final int bg_radius12_c1_1 = 2131231399;
    public static final int bg_radius12_c2 = 2131231400;
    public static final int bg_radius12_c3 = 2131231401;
    public static final int bg_radius12_c4 = 2131231402;
    public static final int bg_radius12_c5_4 = 2131231403;
    public static final int bg_radius12_t7 = 2131231404;
    public static final int bg_radius12_trans50 = 2131231405;
    public static final int bg_radius12_trans60 = 2131231406;
    public static final int bg_radius12_white = 2131231407;
    public static final int bg_radius12_white10 = 2131231408;
    public static final int bg_radius12_white20 = 2131231409;
    public static final int bg_radius12_white30 = 2131231410;
    public static final int bg_radius12_white90 = 2131231411;
    public static final int bg_radius14_black30 = 2131231415;
    public static final int bg_radius14_black60 = 2131231416;
    public static final int bg_radius14_c1 = 2131231417;
    public static final int bg_radius14_c2 = 2131231418;
    public static final int bg_radius14_c2_borders = 2131231419;
    public static final int bg_radius14_c5 = 2131231420;
    public static final int bg_radius14_c5_6 = 2131231421;
    public static final int bg_radius14_notify_c1 = 2131231426;
    public static final int bg_radius14_notify_c2 = 2131231427;
    public static final int bg_radius14_notify_c5 = 2131231428;
    public static final int bg_radius14_trans5 = 2131231431;
    public static final int bg_radius14_white = 2131231432;
    public static final int bg_radius14_white10 = 2131231433;
    public static final int bg_radius14_white20 = 2131231434;
    public static final int bg_radius16_c1 = 2131231439;
    public static final int bg_radius16_c1_1 = 2131231440;
    public static final int bg_radius16_c2 = 2131231441;
    public static final int bg_radius16_c5 = 2131231442;
    public static final int bg_radius16_c5_6 = 2131231443;
    public static final int bg_radius16_c5_borders = 2131231444;
    public static final int bg_radius16_c7_blue_deep = 2131231445;
    public static final int bg_radius16_notify_c1 = 2131231447;
    public static final int bg_radius16_notify_c5 = 2131231448;
    public static final int bg_radius16_white10 = 2131231451;
    public static final int bg_radius16_white20 = 2131231452;
    public static final int bg_radius18_c1_1 = 2131231453;
    public static final int bg_radius18_c5 = 2131231455;
    public static final int bg_radius18_c5_6 = 2131231456;
    public static final int bg_radius18_c6_5 = 2131231457;
    public static final int bg_radius20_c4 = 2131231461;
    public static final int bg_radius20_trans_borders_c4 = 2131231462;
    public static final int bg_radius20_white = 2131231463;
    public static final int bg_radius20_white80 = 2131231464;
    public static final int bg_radius20_white90 = 2131231465;
    public static final int bg_radius21_d1511a = 2131231466;
    public static final int bg_radius22_11396d = 2131231467;
    public static final int bg_radius22_c1 = 2131231468;
    public static final int bg_radius22_c5 = 2131231469;
    public static final int bg_radius22_fc = 2131231470;
    public static final int bg_radius22_t1 = 2131231472;
    public static final int bg_radius22_weather = 2131231473;
    public static final int bg_radius23_c2 = 2131231474;
    public static final int bg_radius24_c1 = 2131231475;
    public static final int bg_radius24_c1_1 = 2131231476;
    public static final int bg_radius24_c1_1_start = 2131231477;
    public static final int bg_radius24_c2 = 2131231478;
    public static final int bg_radius24_c3 = 2131231480;
    public static final int bg_radius24_c5 = 2131231481;
    public static final int bg_radius24_c5_5 = 2131231482;
    public static final int bg_radius24_c5_6 = 2131231483;
    public static final int bg_radius24_c5_8 = 2131231484;
    public static final int bg_radius24_c5_stroke1 = 2131231485;
    public static final int bg_radius24_c62b28 = 2131231486;
    public static final int bg_radius24_t2_stroke1 = 2131231487;
    public static final int bg_radius24_white = 2131231488;
    public static final int bg_radius24_white10 = 2131231489;
    public static final int bg_radius24_white20 = 2131231490;
    public static final int bg_radius24_white5 = 2131231491;
    public static final int bg_radius24_white50 = 2131231492;
    public static final int bg_radius26_c5_4 = 2131231493;
    public static final int bg_radius26_white80 = 2131231494;
    public static final int bg_radius27_c5_6 = 2131231495;
    public static final int bg_radius27_stroke2_c5 = 2131231496;
    public static final int bg_radius28_c2 = 2131231497;
    public static final int bg_radius28_c2_borders = 2131231498;
    public static final int bg_radius30_c5 = 2131231499;
    public static final int bg_radius30_c7_1 = 2131231500;
    public static final int bg_radius30_c7_3 = 2131231501;
    public static final int bg_radius30_c7_5 = 2131231502;
    public static final int bg_radius30_c7_6 = 2131231503;
    public static final int bg_radius30_d1511a = 2131231504;
    public static final int bg_radius30_db8a10 = 2131231505;
    public static final int bg_radius30_white10 = 2131231507;
    public static final int bg_radius40_dark_dialog = 2131231508;
    public static final int bg_radius44_white20 = 2131231510;
    /**
     * This follows bg_radius44_white20 because, when radius44 and radius4_ are compared, the
     * character '4' (code 52) is lower than '_' (code 95). The value 2131231511 is just one above
     * the 2131231510 on the line before, so the text order and the value order agree here too.
     */
    public static final int bg_radius4_20_red_title = 2131231511;
    public static final int bg_radius4_c2 = 2131231512;
    public static final int bg_radius4_c5 = 2131231513;
    public static final int bg_radius4_notify_c2 = 2131231514;
    public static final int bg_radius50_c3 = 2131231516;
    public static final int bg_radius50_c5 = 2131231517;
    public static final int bg_radius5_c5 = 2131231520;
    public static final int bg_radius60_40_dark_dialog = 2131231521;
    public static final int bg_radius6_c1 = 2131231522;
    public static final int bg_radius6_c2 = 2131231525;
    public static final int bg_radius6_c5_5 = 2131231527;
    public static final int bg_radius8_a18354_30_stroke1 = 2131231529;
    public static final int bg_radius8_c1 = 2131231530;
    public static final int bg_radius8_c2 = 2131231531;
    public static final int bg_radius8_c5 = 2131231532;
    public static final int bg_radius8_gradient_0e9ae3_c99a7f = 2131231533;
    public static final int bg_radius8_notify_c2 = 2131231534;
    public static final int bg_radius8_white = 2131231536;
    public static final int bg_radius8_white20 = 2131231537;
    public static final int bg_radius8_white5 = 2131231538;
    public static final int bg_radius9_c1_1 = 2131231539;
    /**
     * The one right-side entry named resident ends in 2. No other bg_ name in this class ends in
     * resident2.
     */
    public static final int bg_right_radius10_resident2 = 2131231545;
    public static final int bg_right_radius14_c1 = 2131231546;
    public static final int bg_right_radius20_c2 = 2131231547;
    public static final int bg_seekbar_thumb = 2131231549;
    public static final int bg_smoke = 2131231552;
    public static final int bg_squall = 2131231553;
    public static final int bg_stroke_radius28_white10 = 2131231562;
    public static final int bg_thunderstorm = 2131231564;
    public static final int bg_top_radius10_resident = 2131231565;
    public static final int bg_top_radius12_c1 = 2131231566;
    public static final int bg_top_radius12_trans50 = 2131231567;
    public static final int bg_top_radius16_c1 = 2131231568;
    public static final int bg_top_radius16_c1_1 = 2131231569;
    public static final int bg_top_radius16_c5 = 2131231570;
    public static final int bg_top_radius16_c7_blue = 2131231571;
    public static final int bg_top_radius20_c1 = 2131231572;
    public static final int bg_top_radius24_c1 = 2131231573;
    public static final int bg_top_radius24_c1_1 = 2131231574;
    public static final int bg_top_radius24_notify_per_bg = 2131231575;
    public static final int bg_trans_trans50 = 2131231579;
    /**
     * The bg_weather_ set does not use the same suffixes as the ic_weather_ set further down. For
     * example, it has bg_weather_broken_cloud but ic_weather_broken_clouds, and the few and
     * scattered names differ the same way. It also has alert and push, which have no ic_weather_
     * entry. Code that builds one name from another by swapping the prefix would miss these pairs,
     * so map each entry by its own name.
     */
    public static final int bg_weather_alert = 2131231582;
    public static final int bg_weather_broken_cloud = 2131231583;
    public static final int bg_weather_clear = 2131231584;
    public static final int bg_weather_dust = 2131231585;
    public static final int bg_weather_few_cloud = 2131231586;
    public static final int bg_weather_fog = 2131231587;
    public static final int bg_weather_haze = 2131231588;
    public static final int bg_weather_moon_clear = 2131231589;
    public static final int bg_weather_moon_few_cloud = 2131231590;
    public static final int bg_weather_moon_fog = 2131231591;
    public static final int bg_weather_moon_shower_rain = 2131231592;
    public static final int bg_weather_push = 2131231593;
    public static final int bg_weather_rain = 2131231594;
    public static final int bg_weather_scattered_cloud = 2131231595;
    public static final int bg_weather_shower_rain = 2131231596;
    public static final int bg_weather_snow = 2131231597;
    public static final int bg_weather_squall = 2131231599;
    public static final int bg_weather_thunderstorm = 2131231600;
    public static final int bg_weather_tornado = 2131231601;
    /**
     * The btn_ block starts 71 above the last bg_ value (2131231672 − 2131231601 = 71). The add
     * entries for heart rate, pressure and sugar share one consecutive run of values, 2131231672
     * to 2131231674.
     */
    public static final int btn_add_heart_rate = 2131231672;
    public static final int btn_add_pressure = 2131231673;
    public static final int btn_add_sugar = 2131231674;
    public static final int btn_c5_5 = 2131231675;
    public static final int btn_c5_normal = 2131231676;
    public static final int btn_c6_normal = 2131231677;
    public static final int btn_c7_4_blue = 2131231678;
    public static final int btn_c7_blue = 2131231679;
    public static final int btn_go = 2131231684;
    public static final int btn_take_normal = 2131231692;
    public static final int btn_white = 2131231693;
    public static final int btn_white_20 = 2131231694;
    /**
     * color_c1_1 is a drawable identifier like the others, not a colour value. Its int is an id in
     * this same rising sequence, 2131231696.
     */
    public static final int color_c1_1 = 2131231696;
    /**
     * Opens the ic_ block. Every ic_ name sorts before every icon_ name, because after the shared
     * "ic" the character '_' (95) is lower than 'o' (111). The ic_air_quality_ entries run 1
     * through 5 on consecutive values, 2131231835 to 2131231839, so here alone a level n maps to
     * 2131231834 + n. That holds only within this run.
     */
    public static final int ic_ad_bg = 2131231833;
    public static final int ic_air_quality_1 = 2131231835;
    public static final int ic_air_quality_2 = 2131231836;
    public static final int ic_air_quality_3 = 2131231837;
    public static final int ic_air_quality_4 = 2131231838;
    public static final int ic_air_quality_5 = 2131231839;
    public static final int ic_closed_black = 2131231850;
    public static final int ic_get_up = 2131231852;
    public static final int ic_location_colourful = 2131231858;
    public static final int ic_logo = 2131231859;
    public static final int ic_reposition = 2131231870;
    public static final int ic_warn = 2131231873;
    /**
     * Each weather condition in this block comes in two forms, a plain name and one ending in
     * _big, and the _big value is always one higher. For example, broken_clouds is 2131231874 and
     * broken_clouds_big is 2131231875. ic_weather_normal is the only condition with no _big
     * partner. That single unpaired entry shifts the pairing, so the ones after it no longer line
     * up on even and odd values.
     */
    public static final int ic_weather_broken_clouds = 2131231874;
    public static final int ic_weather_broken_clouds_big = 2131231875;
    public static final int ic_weather_clear = 2131231876;
    public static final int ic_weather_clear_big = 2131231877;
    public static final int ic_weather_dust = 2131231878;
    public static final int ic_weather_dust_big = 2131231879;
    public static final int ic_weather_few_clouds = 2131231880;
    public static final int ic_weather_few_clouds_big = 2131231881;
    public static final int ic_weather_fog = 2131231882;
    public static final int ic_weather_fog_big = 2131231883;
    public static final int ic_weather_haze = 2131231884;
    public static final int ic_weather_haze_big = 2131231885;
    public static final int ic_weather_moon_clear = 2131231886;
    public static final int ic_weather_moon_clear_big = 2131231887;
    public static final int ic_weather_moon_few_clouds = 2131231888;
    public static final int ic_weather_moon_few_clouds_big = 2131231889;
    public static final int ic_weather_moon_fog = 2131231890;
    public static final int ic_weather_moon_fog_big = 2131231891;
    public static final int ic_weather_moon_shower_rain = 2131231892;
    public static final int ic_weather_moon_shower_rain_big = 2131231893;
    public static final int ic_weather_normal = 2131231894;
    public static final int ic_weather_rain = 2131231895;
    public static final int ic_weather_rain_big = 2131231896;
    public static final int ic_weather_scattered_clouds = 2131231897;
    public static final int ic_weather_scattered_clouds_big = 2131231898;
    public static final int ic_weather_shower_rain = 2131231899;
    public static final int ic_weather_shower_rain_big = 2131231900;
    public static final int ic_weather_snow = 2131231901;
    public static final int ic_weather_snow_big = 2131231902;
    public static final int ic_weather_squall = 2131231903;
    public static final int ic_weather_squall_big = 2131231904;
    public static final int ic_weather_thunderstorm = 2131231905;
    public static final int ic_weather_thunderstorm_big = 2131231906;
    public static final int ic_weather_tornado = 2131231907;
    public static final int ic_weather_tornado_big = 2131231908;
    /**
     * The icon_ entries take ten consecutive values, 2131231909 to 2131231918. They continue
     * straight after ic_weather_tornado_big at 2131231908.
     */
    public static final int icon_close = 2131231909;
    public static final int icon_day = 2131231910;
    public static final int icon_drop_down = 2131231911;
    public static final int icon_humidity = 2131231912;
    public static final int icon_line_arrow_left_small = 2131231913;
    public static final int icon_line_arrow_right_small = 2131231914;
    public static final int icon_location = 2131231915;
    public static final int icon_more = 2131231916;
    public static final int icon_sunrise = 2131231917;
    public static final int icon_wind = 2131231918;
    /**
     * layer_raidus30_c5 is spelled as it stands. Any reference must use that exact identifier, or
     * the code will not compile.
     */
    public static final int layer_b6_1_normal = 2131231921;
    public static final int layer_b6_2_new = 2131231922;
    public static final int layer_b6_2_normal = 2131231923;
    public static final int layer_b6_2_normal_min = 2131231924;
    public static final int layer_c1 = 2131231925;
    public static final int layer_radius24_c1 = 2131231936;
    public static final int layer_raidus30_c5 = 2131231937;
    /**
     * This sits far above the layer_ values: 2131232162 − 2131231937 = 225. It is the only entry
     * under its own prefix.
     */
    public static final int native_2_btn = 2131232162;
    /**
     * The ripple_ entries run from 2131232181 to 2131232210, but not on every number.
     * ripple_c4_mask_oval is 2131232191 and the next field, ripple_c4_mask_radius49, is
     * 2131232202.
     */
    public static final int ripple_c1 = 2131232181;
    public static final int ripple_c1_mask = 2131232182;
    public static final int ripple_c1_mask_radius49 = 2131232183;
    public static final int ripple_c2_mask = 2131232184;
    public static final int ripple_c2_mask_radius10 = 2131232185;
    public static final int ripple_c2_mask_radius12 = 2131232186;
    public static final int ripple_c2_mask_radius14 = 2131232187;
    public static final int ripple_c2_mask_radius16 = 2131232188;
    public static final int ripple_c3_mask = 2131232189;
    public static final int ripple_c4_mask = 2131232190;
    public static final int ripple_c4_mask_oval = 2131232191;
    public static final int ripple_c4_mask_radius49 = 2131232202;
    public static final int ripple_c5_8_mask_oval = 2131232205;
    public static final int ripple_half_mask = 2131232209;
    public static final int ripple_radius6_c2 = 2131232210;
    /**
     * The sel_ block uses some of the same b-number tags as the first block, such as b1, b1_1,
     * b5_1 to b5_4. Each sel_ field still has its own distinct value, because every value in the
     * class is different.
     */
    public static final int sel_ai_doctor_confirm_bg = 2131232221;
    public static final int sel_b1 = 2131232222;
    public static final int sel_b1_1 = 2131232223;
    public static final int sel_b1_c6 = 2131232224;
    public static final int sel_b2 = 2131232225;
    public static final int sel_b2_1 = 2131232226;
    public static final int sel_b3 = 2131232227;
    public static final int sel_b4 = 2131232228;
    public static final int sel_b5 = 2131232229;
    public static final int sel_b5_1 = 2131232230;
    public static final int sel_b5_2 = 2131232231;
    public static final int sel_b5_3 = 2131232232;
    public static final int sel_b5_4 = 2131232233;
    public static final int sel_btn_c6 = 2131232235;
    public static final int sel_btn_go = 2131232236;
    public static final int sel_check_background = 2131232237;
    public static final int sel_check_foreground = 2131232238;
    public static final int sel_constellation = 2131232240;
    public static final int sel_subscribe = 2131232246;
    public static final int sel_take_waiting = 2131232253;
    /**
     * Holds 2131232300, 47 above sel_take_waiting at 2131232253. It is the only shortcut_ entry.
     */
    public static final int shortcut_weather = 2131232300;
    /**
     * The svg_ values have wide gaps. svg_ad3 is 2131232309 while svg_correct is 2131232370, and
     * svg_water is 2131232533. Only svg_ad to svg_ad3 and the two svg_music_adopt_ entries are
     * consecutive.
     */
    public static final int svg_ad = 2131232307;
    public static final int svg_ad2 = 2131232308;
    public static final int svg_ad3 = 2131232309;
    public static final int svg_correct = 2131232370;
    public static final int svg_drink_water2 = 2131232376;
    public static final int svg_icon_confirm = 2131232417;
    public static final int svg_music_adopt_0 = 2131232468;
    public static final int svg_music_adopt_1 = 2131232469;
    public static final int svg_water = 2131232533;
    /**
     * thumb_ and track_ each come in a set of three, off, on and selector. Within each set the
     * values are consecutive: thumb_ is 2131232543 to 2131232545 and track_ is 2131232548 to
     * 2131232550.
     */
    public static final int thumb_off = 2131232543;
    public static final int thumb_on = 2131232544;
    public static final int thumb_selector = 2131232545;
    public static final int track_off = 2131232548;
    public static final int track_on = 2131232549;
    /**
     * Holds the highest value in the class, 2131232550. That is still 16251097 below
     * Integer.MAX_VALUE (2147483647), so every value here is a positive int and fits without
     * overflow.
     */
    public static final int track_selector = 2131232550;
}
