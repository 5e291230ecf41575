/*
 * Fund server stand-in (see FundServer): the endpoints of the start path and the home screen:
 * announcements, the money funds' net values, the two ad lists, ad-click counts, the upgrade
 * record and the channel statistics.
 */
package com.eldeto.stub;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class HomeApi {

    static void register() {
        final Store store = FundServer.STORE;
        FundServer.route("getannouncementServlet.json", r -> {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("total_records", store.announcements.size());
            body.put("announcement", store.announcements);
            return FundServer.ok(body);
        });
        FundServer.route("queryNetvalue4.json", r -> {
            List<Map<String, String>> netvalue = new ArrayList<>();
            for (String code : r.get("fundcode").split(",")) {
                if (store.funds.containsKey(code)) netvalue.add(store.funds.get(code));
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("total_records", String.valueOf(netvalue.size()));
            body.put("netvalue", netvalue);
            return FundServer.ok(body);
        });
        FundServer.route("queryAdList.json", r -> ads(store.ads));
        FundServer.route("queryAdList2.json", r -> ads(store.ads2));
        FundServer.route("updateCount.json", r -> {
            for (List<Map<String, Object>> ads : java.util.Arrays.asList(store.ads, store.ads2)) {
                for (Map<String, Object> ad : ads) {
                    if (ad.get("adTitle").equals(r.get("adTitle"))) ad.put("clicks", (Integer) ad.get("clicks") + 1);
                }
            }
            return FundServer.ok(null);
        });
        FundServer.route("upgrade_info", r -> FundServer.json(store.upgrade));
        // channel statistics: a download is only acknowledged
        FundServer.route("recordDownload.json", r -> FundServer.ok(null));
        FundServer.route("adImage.png", r -> {
            // a plain one-colour banner, the colour taken from the ad's id
            BufferedImage image = new BufferedImage(320, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.getHSBColor((r.get("id").hashCode() % 12) / 12f, 0.5f, 0.85f));
            g.fillRect(0, 0, 320, 120);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new FundServer.Reply(png.toByteArray(), "image/png");
        });
    }

    private static FundServer.Reply ads(List<Map<String, Object>> ads) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> ad : ads) {
            Map<String, Object> item = new LinkedHashMap<>(ad);
            item.remove("clicks");
            item.put("adImageUrl", System.getProperty(FundServer.PROPERTY) + "/GYGJ/adImage.png?id=" + ad.get("adId"));
            item.put("adUrl", item.get("adImageUrl"));
            list.add(item);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("total_records", String.valueOf(list.size()));
        body.put("ad_list", list);
        return FundServer.ok(body);
    }
}
