package com.norvator.mint;

public final class R {

    public static final class string {
        public static int wifi_connect_manual_instructions_secondary_button=2132083944;
        public static int wifi_connect_manual_instructions_tertiary_button=2132083945;
        public static int wifi_connect_manual_instructions_title=2132083946;
        public static int wrong_iccid_error_text=2132083947;
        public static int you_ll_both_get_renewal_credit=2132083948;
        public static int you_re_all_set_you_ll_=2132083949;
        public static int you_re_buying=2132083950;
        public static int you_re_ordering=2132083951;
        public static int your_coverage_has_been_cancelled=2132083952;
        public static int your_phone_will_no_longer_be_protected_and_=2132083953;
        public static int youtube_video_id=2132083954;
        public static int zip_geocode_url=2132083955;
    }

    public static final class style {
        public static int ActionBarTheme=2132148224;
        public static int AlertDialog=2132148225;
        public static int AlertDialogWhite=2132148228;
        public static int AnimatedBorder=2132148229;
        public static int AppSearchView=2132148239;
        public static int AppTheme=2132148240;
        public static int AppTheme_Launcher=2132148241;
        public static int AppTheme_Picker=2132148242;
        public static int BackButtonIcon=2132148244;
        public static int BackButtonToolbarIcon=2132148245;
        public static int BadgeDefaultErrorStyle=2132148246;
        public static int BadgeDefaultGenericStyle=2132148247;
        public static int BadgeDefaultInfoStyle=2132148248;
        public static int BadgeDefaultSuccessStyle=2132148249;
        public static int BadgeDefaultWarningStyle=2132148250;
        public static int BadgeEmphasisStyle=2132148251;
        public static int BottomNavigationTheme=2132148532;
        public static int BottomNavigationTheme_Active=2132148533;
        public static int Braze_ContentCards=2132148535;
        public static int Braze_ContentCardsDisplay=2132148578;
        public static int Braze_ContentCardsDisplay_Empty=2132148579;
        public static int Braze_ContentCardsDisplay_Recycler=2132148580;
        public static int Braze_ContentCards_ActionHint=2132148536;
        public static int Braze_ContentCards_ActionHint_CaptionedImage=2132148537;
        public static int Braze_ContentCards_ActionHint_ShortNews=2132148538;
        public static int Braze_ContentCards_BannerImage=2132148540;
        public static int Braze_ContentCards_BannerImage_Image=2132148541;
        public static int Braze_ContentCards_BannerImage_Root=2132148542;
        public static int Braze_ContentCards_CaptionedImage=2132148543;
        public static int Braze_ContentCards_CaptionedImage_Container=2132148544;
        public static int Braze_ContentCards_CaptionedImage_Description=2132148545;
        public static int Braze_ContentCards_CaptionedImage_Image=2132148546;
        public static int Braze_ContentCards_CaptionedImage_ImageContainer=2132148547;
        public static int Braze_ContentCards_CaptionedImage_Root=2132148548;
        public static int Braze_ContentCards_CaptionedImage_Title=2132148549;
        public static int Braze_ContentCards_EmptyContainer=2132148550;
        public static int Braze_ContentCards_PinnedIcon=2132148554;
        public static int Braze_ContentCards_PinnedIcon_Banner=2132148555;
        public static int Braze_ContentCards_PinnedIcon_CaptionedImage=2132148556;
        public static int Braze_ContentCards_PinnedIcon_ShortNews=2132148558;
        public static int Braze_ContentCards_ShortNews=2132148560;
        public static int Braze_ContentCards_ShortNews_Container=2132148561;
        public static int Braze_ContentCards_ShortNews_Description=2132148562;
        public static int Braze_ContentCards_ShortNews_Image=2132148563;
        public static int Braze_ContentCards_ShortNews_ImageContainer=2132148564;
        public static int Braze_ContentCards_ShortNews_Root=2132148565;
        public static int Braze_ContentCards_ShortNews_Title=2132148566;
        public static int Braze_ContentCards_UnreadBar=2132148572;
        public static int Braze_ContentCards_UnreadBar_Banner=2132148573;
        public static int Braze_ContentCards_UnreadBar_CaptionedImage=2132148574;
        public static int Braze_ContentCards_UnreadBar_ShortNews=2132148576;
        public static int CloseButtonIcon=2132148701;
        public static int CloseButtonToolbarIcon=2132148702;
        public static int CollapsedTitleTextAppearance=2132148703;
        public static int CollapsedTitleTextAppearance2=2132148704;
        public static int CollapsingToolbar=2132148705;
        public static int CollapsingToolbar2=2132148706;
        public static int CollapsingToolbarTitle=2132148707;
        public static int ContentContainer=2132148708;
        public static int CustomBottomSheetDialogTheme=2132148709;
        public static int CustomBottomSheetStyle=2132148710;
        public static int CustomCardViewStyle=2132148711;
        public static int DefaultButtonStyle=2132148712;
        public static int DefaultSubtitleText=2132148713;
        public static int DefaultTitleText=2132148714;
        public static int DialogTheme=2132148715;
        public static int EditTextStyle=2132148719;
        public static int ExpandedAppBar=2132148752;
        public static int ExpandedAppBar2=2132148753;
        public static int ExpandedTitleTextAppearance=2132148754;
        public static int ExpandedTitleTextAppearance2=2132148755;
        public static int FullScreenDialog=2132148772;
        public static int GB=2132148773;
        public static int GhostButtonStyle=2132148774;
        public static int GreyTextButtonStyle=2132148776;
        public static int Icon=2132148777;
        public static int InfoModalDialog=2132148778;
        public static int NegativeAlertButtonStyle=2132148805;
        public static int NegativeButtonStyle=2132148806;
        public static int PlaceholderEditText=2132148808;
        public static int PositiveButtonStyle=2132148829;
        public static int SecondaryButtonStyle=2132148878;
        public static int ShapeAppearanceOverlay_card_custom_corners=2132148977;
        public static int SinglePlaceholderEditText=2132148978;
        public static int SlidingDialogAnimation=2132148979;
        public static int TagGhostStyle=2132148980;
        public static int TagStyle=2132148981;
        public static int TertiaryButtonStyle=2132148982;
        public static int TextAppearance=2132148983;
        public static int TextAppearance_Mint=2132149152;
        public static int TextAppearance_Mint_Body=2132149153;
        public static int TextAppearance_Mint_Body_Bold=2132149154;
        public static int TextAppearance_Mint_Body_Bold_lg=2132149155;
        public static int TextAppearance_Mint_Body_Bold_md=2132149156;
        public static int TextAppearance_Mint_Body_Bold_sm=2132149157;
        public static int TextAppearance_Mint_Body_Bold_xs=2132149158;
        public static int TextAppearance_Mint_Body_lg=2132149159;
        public static int TextAppearance_Mint_Body_md=2132149160;
        public static int TextAppearance_Mint_Body_sm=2132149161;
        public static int TextAppearance_Mint_Body_xs=2132149162;
        public static int TextAppearance_Mint_CTA=2132149163;
        public static int TextAppearance_Mint_Display=2132149164;
        public static int TextAppearance_Mint_Display_lg=2132149165;
        public static int TextAppearance_Mint_Display_md=2132149166;
        public static int TextAppearance_Mint_Display_sm=2132149167;
        public static int TextAppearance_Mint_Headline=2132149168;
        public static int TextAppearance_Mint_Headline_lg=2132149169;
        public static int TextAppearance_Mint_Headline_md=2132149170;
        public static int TextAppearance_Mint_Headline_sm=2132149171;
        public static int TextAppearance_Mint_Headline_xs=2132149172;
        public static int TextAppearance_Mint_Hyperlink=2132149173;
        public static int TextAppearance_Mint_Hyperlink_lg=2132149174;
        public static int TextAppearance_Mint_Hyperlink_md=2132149175;
        public static int TextAppearance_Mint_Hyperlink_sm=2132149176;
        public static int TextAppearance_Mint_Hyperlink_xs=2132149177;
        public static int TextAppearance_Mint_Legal=2132149178;
        public static int TextAppearance_Mint_Legal_Bold=2132149179;
        public static int TextAppearance_Mint_Title=2132149180;
        public static int TextAppearance_Mint_Title_lg=2132149181;
        public static int TextAppearance_Mint_Title_md=2132149182;
        public static int TextAppearance_Mint_Title_sm=2132149183;
        public static int TitleText=2132149413;
        public static int Toolbar_TitleText=2132149414;
        public static int WhiteBottomButtonGradient=2132149415;
        public static int WindowAnimationStyle=2132149829;
        public static int autorecharge_button_style=2132149830;
        public static int balance_title=2132149831;
        public static int balance_value=2132149832;
        public static int best_value=2132149833;
        public static int button_style=2132149834;
        public static int cta_activate_button_style=2132149835;
        public static int cta_button_style=2132149836;
        public static int cta_button_style_no_drawable=2132149837;
        public static int cta_login_button_style=2132149838;
        public static int current_4gb=2132149839;
        public static int example_received_message_text_style=2132149840;
        public static int example_sent_message_text_style=2132149841;
        public static int lastCallStyle=2132149842;
        public static int link_button=2132149843;
        public static int next_4gb_pl=2132149844;
        public static int personalize_balance_value=2132149845;
        public static int popup_window_animation=2132149846;
        public static int targetRenewalPricing=2132149847;
        public static int white_link_button=2132149848;
    }

    public static final class styleable {
        public static int AnimatedBorderEditTextView_Layout_labelType;
        public static int[] AnimatedBorderEditTextView_Layout = new int[]{
                2130969385};
        public static int AnimatedBorderView_backgroundAnimationDuration;
        public static int AnimatedBorderView_backgroundColorFocused=1;
        public static int AnimatedBorderView_backgroundColorUnfocused=2;
        public static int AnimatedBorderView_borderAnimationDuration=3;
        public static int AnimatedBorderView_borderColorActive=4;
        public static int AnimatedBorderView_borderColorCorrect=5;
        public static int AnimatedBorderView_borderColorDefault=6;
        public static int AnimatedBorderView_borderColorError=7;
        public static int AnimatedBorderView_borderRadius=8;
        public static int AnimatedBorderView_borderStrokeWidth=9;
        public static int[] AnimatedBorderView = new int[]{
                2130968670,
                2130968672,
                2130968673,
                2130968721,
                2130968722,
                2130968723,
                2130968724,
                2130968725,
                2130968726,
                2130968729};
        public static int BezierPagingIndicator_defaultCircleColor;
        public static int BezierPagingIndicator_indicatorsMargin=1;
        public static int BezierPagingIndicator_maxCircleRadius=2;
        public static int BezierPagingIndicator_minCircleRadius=3;
        public static int BezierPagingIndicator_selectedCircleColor=4;
        public static int BezierPagingIndicator_selectedItemWidth=5;
        public static int[] BezierPagingIndicator = new int[]{
                2130969029,
                2130969329,
                2130969598,
                2130969616,
                2130969881,
                2130969882};
        public static int GaugeView_arcAnimationDuration;
        public static int GaugeView_arcBackgroundColor=1;
        public static int GaugeView_arcBackgroundOpacity=2;
        public static int GaugeView_endDefaultColor=3;
        public static int GaugeView_isUnlimited=4;
        public static int GaugeView_startDefaultColor=5;
        public static int GaugeView_strokeWidth=6;
        public static int[] GaugeView = new int[]{
                2130968647,
                2130968648,
                2130968649,
                2130969105,
                2130969340,
                2130969970,
                2130969995};
        public static int PlaceholderEditText_characterNumber;
        public static int PlaceholderEditText_cursorColor=1;
        public static int PlaceholderEditText_cursorWidth=2;
        public static int PlaceholderEditText_placeholderColor=3;
        public static int PlaceholderEditText_textFormat=4;
        public static int[] PlaceholderEditText = new int[]{
                2130968798,
                2130969008,
                2130969010,
                2130969739,
                2130970124};
        public static int RecyclerViewPositionIndicator_indicatorDrawable;
        public static int RecyclerViewPositionIndicator_indicatorOffsetEnd=1;
        public static int RecyclerViewPositionIndicator_indicatorOffsetStart=2;
        public static int[] RecyclerViewPositionIndicator = new int[]{
                2130969323,
                2130969325,
                2130969326};
        public static int RippleAnimatedLayout_rippleAnimationDuration;
        public static int RippleAnimatedLayout_rippleStyle=1;
        public static int[] RippleAnimatedLayout = new int[]{
                2130969840,
                2130969842};
    }

    public static final class xml {
        public static int activity_initial_scene=2132279296;
        public static int network_security_config=2132279302;
        public static int remote_config_defaults=2132279303;
    }
}
