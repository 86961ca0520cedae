/*
 * Maps numeric junk-category codes to string resource key names through one shared
 * ResourceKeyTable. Codes 1001 to 1037 each map to a key, and 1005 and 1027 share the same key.
 * Any other code yields the literal "undefined" rather than null, so callers never need a null
 * check.
 */
package cleaner.sdk.resources;

public final class ResourceKeys {
    /**
     * keyForCode reads no fields, so this single shared instance can serve every caller.
     */
    public static final ResourceKeyTable instance = new ResourceKeyTable();

    public static final class ResourceKeyTable {
        public ResourceKeyTable() {
        }

        /**
         * For example, keyForCode(1012) misses the outer cases, reaches the inner switch and
         * returns "str_res_alis_whatsapp". keyForCode(999) reaches both defaults and returns
         * "undefined".
         */
        public final String keyForCode(int type) {
            switch (type) {
                case 1001:
                    return "str_res_alis_cache_junk";
                case 1002:
                    return "str_res_alis_ad_junk";
                case 1003:
                    return "str_res_alis_apk_files";
                case 1004:
                    return "str_res_alis_memory_junk";
                // The nested switch behaves the same as one flat switch: the outer switch catches
                // codes 1001 to 1004, and the inner switch handles the rest.
                default:
                    switch (type) {
                        // 1005 and 1027 fall through to the same key, so a key alone cannot tell
                        // those two codes apart.
                        case 1005:
                        case 1027:
                            return "str_res_alis_more_junk";
                        case 1006:
                            return "str_res_alis_bigfile_junk";
                        case 1007:
                            return "str_res_alis_residual_junk";
                        case 1008:
                            return "str_res_alis_video";
                        case 1009:
                            return "str_res_alis_audio";
                        case 1010:
                            return "str_res_alis_download";
                        case 1011:
                            return "str_res_alis_image_memes_low";
                        case 1012:
                            return "str_res_alis_whatsapp";
                        case 1013:
                            return "str_res_alis_facebook";
                        case 1014:
                            return "str_res_alis_image";
                        case 1015:
                            return "str_res_alis_document";
                        case 1016:
                            return "str_res_alis_wechat";
                        case 1017:
                            return "str_res_alis_qq";
                        case 1018:
                            return "str_res_alis_recent_file";
                        case 1019:
                            return "str_res_alis_duplicate_file";
                        case 1020:
                            return "str_res_alis_other_junk";
                        case 1021:
                            return "str_res_alis_system_cache";
                        case 1022:
                            return "str_res_alis_can_direct_clean";
                        case 1023:
                            return "str_res_alis_apk_junk";
                        case 1024:
                            return "str_res_alis_empty_folder";
                        case 1025:
                            return "str_res_alis_log";
                        case 1026:
                            return "str_res_alis_temp_files";
                        case 1028:
                            return "str_res_alis_cache_file";
                        case 1029:
                            return "str_res_alis_system_junk";
                        case 1030:
                            return "str_res_alis_line";
                        case 1031:
                            return "str_res_alis_kakao_talk";
                        case 1032:
                            return "str_res_alis_telegram";
                        case 1033:
                            return "str_res_alis_viber";
                        case 1034:
                            return "str_res_alis_tiktok";
                        case 1035:
                            return "str_res_alis_album";
                        case 1036:
                            return "str_res_alis_similar_image";
                        case 1037:
                            return "str_res_alis_dim_image";
                        // This default catches codes below 1001, codes above 1037, and any gaps.
                        default:
                            return "undefined";
                    }
            }
        }
    }
}
