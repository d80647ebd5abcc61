// Stand-in backend, messages and news area: message channels and their lists (read when listed), news articles with comments, praise and collections, chat records and the chat robot.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import static stubserver.Store.d;
import static stubserver.Store.list;
import static stubserver.Store.map;
import static stubserver.Store.maps;
import static stubserver.Store.n;
import static stubserver.Store.obj;
import static stubserver.Store.s;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.page;

final class NewsApi {

    private NewsApi() {
    }

    static void register(StubServer.Routes routes) {
        // Message channels and their lists
        routes.shop("loadMsgList", r -> {
            Map<String, Object> user = r.userOrNull();
            return maps(r.db.config(), "messageChannels").stream().map(channel -> {
                List<Map<String, Object>> messages = messages(r, user, s(channel, "kind"));
                long unread = messages.stream().filter(m -> !read(m, user)).count();
                Map<String, Object> latest = messages.isEmpty() ? null : messages.get(0);
                return obj("valuename", s(channel, "valuename"), "value", s(channel, "value"), "path", r.db.img(s(channel, "path")),
                        "msg", s(latest, "title"), "date", s(latest, "time"), "count", String.valueOf(unread), "isNew", unread > 0);
            }).collect(Collectors.toList());
        });
        routes.shop("loadOrderNews", r -> {
            String type = r.need("type");
            if (!type.equals("systemnewsorderlist") && !type.equals("systemnewsgoodslist")) {
                throw fail("未知的消息类型");
            }
            r.sceneId = type;
            return readPage(r, r.user(), type, m -> obj("refId", s(m, "refId"), "title", s(m, "title"), "content", s(m, "content"),
                    "path", r.db.img(s(m, "path")), "storeName", s(m, "storeName"), "createtime", s(m, "time"), "goodsNew", false));
        });
        routes.shop("loadNews", r -> readPage(r, r.userOrNull(), r.need("type"), m -> obj("title", s(m, "title"), "content", s(m, "content"),
                "path", r.db.img(s(m, "path")), "h5Url", url(m), "createtime", s(m, "time"), "edittime", s(m, "time"))));
        routes.shop("ttloadNews", r -> {
            Map<String, Object> user = r.userOrNull();
            // indexId names a home page row: the headline row holds all headlines, another row none.
            String indexId = r.p("indexId");
            boolean headlines = indexId.isEmpty() || indexId.equals(ShopApi.HEADLINE_ROW);
            return readPage(r, user, headlines ? messages(r, user, "daydayheadlines") : new ArrayList<>(), m -> headline(r, m));
        });
        // A coupon message shows its h5Url as the amount of its coupon (couponId); refId "1" is about the user's own coupon.
        routes.shop("loadCouponNews", r -> readPage(r, r.user(), "coupon", m -> {
            Map<String, Object> coupon = r.db.find("coupons", "id", s(m, "couponId"));
            return obj("title", s(m, "title"), "content", s(m, "content"), "releasetime", s(m, "time"),
                    "h5Url", coupon == null ? "" : "¥" + Store.money(d(coupon, "money")), "refId", s(m, "refId"));
        }));
        routes.shop("getNewsMaterialMsgList", r -> readPage(r, r.user(), "material", m -> obj("title", s(m, "title"),
                "content", s(m, "content"), "releasetime", s(m, "time"), "refId", s(m, "refId"), "h5Url", url(m))));

        // News articles
        routes.shop("getNewsMaterialList", r -> page(r, r.db.rows("news").stream().sorted(newest()).map(a -> obj("articleId", s(a, "id"),
                "coverPicType", n(a, "coverPicType"), "picList", list(a, "pics").stream().map(p -> r.db.img(String.valueOf(p))).collect(Collectors.toList()),
                "publishDate", s(a, "publishDate"), "title", s(a, "title"), "viewCount", n(a, "viewCount"))).collect(Collectors.toList())));
        routes.shop("getNewsArticalDetail", r -> {
            Map<String, Object> a = article(r, r.need("articleId"));
            a.put("viewCount", n(a, "viewCount") + 1);
            String uid = s(r.userOrNull(), "id");
            return obj("isPraise", yes(list(a, "praisedBy").contains(uid)), "isCollect", yes(list(a, "collectedBy").contains(uid)),
                    "praiseCount", String.valueOf(list(a, "praisedBy").size()),
                    "commentCount", String.valueOf(r.db.where("newsComments", "articleId", s(a, "id")).size()),
                    "shareContent", s(a, "content"), "shareUrl", StubServer.BASE + "web/news/" + s(a, "id") + ".html", "shareTitle", s(a, "title"),
                    "sharePic", list(a, "pics").isEmpty() ? "" : String.valueOf(list(a, "pics").get(0)),
                    "detailUrl", StubServer.BASE + "web/news/" + s(a, "id") + ".html");
        });
        routes.shop("getNewsArticalShare", r -> {
            Map<String, Object> a = article(r, r.need("articleId"));
            a.put("shares", n(a, "shares") + 1);
            return String.valueOf(n(a, "shares"));
        });
        routes.shop("praiseArticle", r -> {
            boolean now = flip(list(article(r, r.need("articleId")), "praisedBy"), r.uid());
            r.msg = now ? "点赞成功" : "已取消点赞";
            return yes(now);
        });
        routes.shop("collectArticle", r -> {
            boolean now = flip(list(article(r, r.need("articleId")), "collectedBy"), r.uid());
            r.msg = now ? "收藏成功" : "已取消收藏";
            return yes(now);
        });
        routes.shop("getNewsCollectList", r -> {
            String uid = r.uid();
            return page(r, r.db.where("news", a -> list(a, "collectedBy").contains(uid)).stream().map(a -> obj("articleId", s(a, "id"),
                    "coverPicType", s(a, "coverPicType"), "picPath", cover(r, a), "title", s(a, "title"),
                    "publishDate", s(a, "publishDate"), "viewCount", n(a, "viewCount"))).collect(Collectors.toList()));
        });
        routes.shop("deleteNewsCollect", r -> {
            if (!list(article(r, r.need("articleId")), "collectedBy").remove(r.uid())) {
                throw fail("没有收藏这篇文章");
            }
            r.msg = "已取消收藏";
            return "";
        });
        routes.shop("commentArticle", r -> {
            Map<String, Object> a = article(r, r.need("articleId"));
            String content = r.need("content").trim();
            if (content.isEmpty() || content.length() > 200) {
                throw fail("评论内容应为1到200个字");
            }
            r.db.insert("newsComments", "articleId", s(a, "id"), "userId", r.uid(), "content", content, "commentTime", Store.now(),
                    "replyContent", "");
            r.msg = "评论成功";
            return "";
        });
        routes.shop("getNewsArticalCommentList", r -> {
            String articleId = s(article(r, r.need("articleId")), "id");
            List<Map<String, Object>> comments = r.db.where("newsComments", "articleId", articleId);
            Map<String, Object> result = page(r, comments.stream().sorted(newestComment()).map(c -> {
                Map<String, Object> store = UserApi.owner(r, r.db.find("users", "id", s(c, "userId")));
                return obj("storePic", r.db.img(s(store, "path")), "storeName", s(store, "storeName"), "commentTime", s(c, "commentTime"),
                        "content", s(c, "content"), "isReply", yes(!s(c, "replyContent").isEmpty()), "replyContent", s(c, "replyContent"));
            }).collect(Collectors.toList()));
            result.put("total", comments.size());
            return result;
        });
        routes.shop("getNewsCommentList", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> store = UserApi.owner(r, user);
            return page(r, r.db.where("newsComments", "userId", s(user, "id")).stream().sorted(newestComment()).map(c -> {
                Map<String, Object> a = r.db.find("news", "id", s(c, "articleId"));
                return obj("articleId", s(a, "id"), "commentId", s(c, "id"), "commentTime", s(c, "commentTime"), "content", s(c, "content"),
                        "coverPicType", s(a, "coverPicType"), "isReply", yes(!s(c, "replyContent").isEmpty()), "picPath", cover(r, a),
                        "replyContent", s(c, "replyContent"), "storeName", s(store, "storeName"), "storePic", r.db.img(s(store, "path")),
                        "title", s(a, "title"), "viewCount", n(a, "viewCount"));
            }).collect(Collectors.toList()));
        });
        routes.shop("deleteNewsComment", r -> {
            String uid = r.uid();
            String id = r.need("commentId");
            if (!r.db.rows("newsComments").removeIf(c -> s(c, "id").equals(id) && s(c, "userId").equals(uid))) {
                throw fail("评论不存在");
            }
            r.msg = "评论已删除";
            return "";
        });

        // Chat records and the chat robot
        routes.shop("saveChatNews", r -> {
            r.db.insert("chats", "fromc", r.need("fromc"), "toc", r.need("toc"), "content", r.p("content"), "type", r.p("type"),
                    "client", r.p("client"), "plateform", r.p("plateform"), "stime", r.p("stime"));
            return "";
        });
        routes.shop("getMachineMessage", r -> {
            String content = r.need("content");
            List<Map<String, Object>> found = r.db.where("goods", g -> content.contains(s(g, "name"))
                    || Store.ids(s(g, "keywords")).stream().anyMatch(content::contains));
            String text = found.isEmpty() ? s(r.db.config(), "machineDefault")
                    : "为您找到" + found.size() + "件相关商品：" + found.stream().limit(3).map(g -> s(g, "name") + " ¥" + Store.money(ShopApi.price(g)))
                    .collect(Collectors.joining("；"));
            Map<String, Object> row = r.db.insert("chats", "fromc", r.p("storeId"), "toc", "machine", "content", content, "reply", text,
                    "stime", Store.now());
            return obj("reason", "", "error_code", "0", "data", obj("code", "100000", "text", text, "dataId", s(row, "id"), "type", "text"));
        });
        // Adopts the assistant, or saves its new name, sex and avatar once it is adopted (its edit screen sends the same call).
        routes.shop("lingYangMachine", r -> {
            Map<String, Object> user = r.user();
            Map<String, Object> machine = map(user.get("machine"));
            r.msg = machine.isEmpty() ? "领养成功" : "修改成功";
            user.put("machine", obj("name", r.need("name"), "sex", r.p("sex"), "avatar", r.p("avatar"),
                    "birthday", machine.isEmpty() ? Store.now().substring(0, 10) : s(machine, "birthday")));
            return "";
        });
        routes.shop("checkMachine", r -> map(r.user().get("machine")).isEmpty() ? "0" : "1");
        routes.shop("getMachinedetail", r -> {
            Map<String, Object> machine = map(r.user().get("machine"));
            if (machine.isEmpty()) {
                throw fail("还没有领养机器人");
            }
            long days = 1 + (System.currentTimeMillis() - java.sql.Date.valueOf(s(machine, "birthday")).getTime()) / 86_400_000L;
            return obj("life", (int) days, "name", s(machine, "name"), "sex", s(machine, "sex"), "birthady", s(machine, "birthday"),
                    "avatar", s(machine, "avatar"));
        });
    }

    /** The news module's flags: "0" means yes, "1" no. */
    private static String yes(boolean value) {
        return value ? "0" : "1";
    }

    private static boolean flip(List<Object> ids, String id) {
        if (ids.remove(id)) {
            return false;
        }
        ids.add(id);
        return true;
    }

    private static Map<String, Object> article(Req r, String id) {
        return r.db.get("news", "id", id, "文章");
    }

    private static String cover(Req r, Map<String, Object> a) {
        return list(a, "pics").isEmpty() ? "" : r.db.img(String.valueOf(list(a, "pics").get(0)));
    }

    private static Comparator<Map<String, Object>> newest() {
        return Comparator.comparing((Map<String, Object> a) -> s(a, "publishDate")).reversed();
    }

    private static Comparator<Map<String, Object>> newestComment() {
        return Comparator.comparing((Map<String, Object> c) -> s(c, "commentTime")).reversed();
    }

    /** A headline as the home page and the headline list show it: type 106 opens its text, which reads ctime as epoch milliseconds. */
    static Map<String, Object> headline(Req r, Map<String, Object> m) {
        return obj("path", r.db.img(s(m, "path")), "indexId", s(m, "id"), "type", "106", "title", s(m, "title"), "memo", s(m, "content"),
                "detail", s(m, "content"), "ctime", String.valueOf(java.sql.Timestamp.valueOf(s(m, "time")).getTime()),
                "share", ShopApi.share(r, s(m, "title"), url(m)));
    }

    private static String url(Map<String, Object> m) {
        return StubServer.BASE + "web/message/" + s(m, "id") + ".html";
    }

    /** The messages of a kind that the user sees (their own and everyone's), newest first. */
    private static List<Map<String, Object>> messages(Req r, Map<String, Object> user, String kind) {
        return r.db.where("messages", m -> s(m, "kind").equals(kind) && (s(m, "userId").isEmpty() || s(m, "userId").equals(s(user, "id"))))
                .stream().sorted(Comparator.comparing((Map<String, Object> m) -> s(m, "time")).reversed()).collect(Collectors.toList());
    }

    private static boolean read(Map<String, Object> m, Map<String, Object> user) {
        return user == null || list(m, "readBy").contains(s(user, "id"));
    }

    private static Object readPage(Req r, Map<String, Object> user, String kind, Function<Map<String, Object>, Map<String, Object>> view) {
        return readPage(r, user, messages(r, user, kind), view);
    }

    /** A page of messages, which the user has read from then on. */
    private static Object readPage(Req r, Map<String, Object> user, List<Map<String, Object>> messages,
                                   Function<Map<String, Object>, Map<String, Object>> view) {
        Map<String, Object> result = page(r, messages);
        List<Map<String, Object>> shown = maps(result, "list");
        for (Map<String, Object> m : shown) {
            if (!read(m, user)) {
                list(m, "readBy").add(s(user, "id"));
            }
        }
        result.put("list", shown.stream().map(view).collect(Collectors.toList()));
        return result;
    }

    /** How many messages the user has not read. */
    static int unread(Req r, Map<String, Object> user) {
        return r.db.where("messages", m -> (s(m, "userId").isEmpty() || s(m, "userId").equals(s(user, "id"))) && !read(m, user)).size();
    }

    /** A new message for one user. */
    static Map<String, Object> notify(Req r, String uid, String kind, String title, String content, String refId) {
        return r.db.insert("messages", "userId", uid, "kind", kind, "title", title, "content", content, "path", "message.png",
                "time", Store.now(), "refId", refId, "storeName", "", "readBy", new ArrayList<>());
    }
}
