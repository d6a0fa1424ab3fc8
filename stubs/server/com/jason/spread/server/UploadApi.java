// Backend stand-in: file uploads (multipart part "media"), stored in memory and served back at <base>/files/<name>.
package com.jason.spread.server;

public class UploadApi {

    static void register(StandInServer s) {
        s.on("product/operation/uploadImg", q -> store(q, true));
        s.on("product/operation/uploadVideo", q -> store(q, true));
        // The PDF upload goes to the design-market service, which the app calls without an accessToken.
        s.on("design/model/operation/uploadPdf", q -> store(q, false));
    }

    private static String store(Req q, boolean signedIn) {
        if (signedIn) {
            q.user();
        }
        Req.Upload u = q.files.get("media");
        if (u == null || u.bytes().length == 0) {
            throw Req.bad("请选择要上传的文件");
        }
        return StandInServer.store.putFile(u.fileName(), u.type(), u.bytes());
    }
}
