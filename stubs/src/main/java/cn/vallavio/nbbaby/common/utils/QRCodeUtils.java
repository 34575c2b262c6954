package cn.vallavio.nbbaby.common.utils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.util.Collections;

/**
 * Stand-in for the maker's shared library (no registry serves it): QR code images.
 */
public class QRCodeUtils {

    private static final int SIZE = 300;

    public static BufferedImage encoderQRCode(String content) {
        try {
            return MatrixToImageWriter.toBufferedImage(new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8")));
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
