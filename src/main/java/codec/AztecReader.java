package codec;

import aztecdetect.AztecDetector;

import barcode.BarcodeReader;
import barcode.BinaryImage;
import barcode.FinderPoint;
import barcode.PointCallback;
import barcode.ScanResult;

import barcodedata.DecodedBarcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.aztec.decoder.Decoder;

import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode Aztec codes in an image.
 */
public final class AztecReader implements BarcodeReader {

  /**
   * Locates and decodes a barcode in some format within an image. This method also accepts
   * hints, each possibly associated to some data, which may help the implementation decode.
   *
   * @param image image of barcode to decode
   * @param hints passed as a {@link java.util.Map} from {@link com.google.zxing.DecodeHintType}
   * to arbitrary data. The
   * meaning of the data depends upon the hint type. The implementation may or may not do
   * anything with these hints.
   * @return {@link ScanResult} encapsulating results of decoding a barcode in the image
   * @throws NotFoundException if no Aztec code can be found
   * @throws FormatException if a potential barcode is found but format is invalid
   */
  @Override
  public ScanResult decode(BinaryImage image, Map hints)
      throws NotFoundException, FormatException {

    NotFoundException nfe = null;
    FormatException fe = null;
    Decoder decoder = new Decoder();
    FinderPoint[] points = null;
    DecodedBarcode decoderResult = null;
    AztecDetector detector = new AztecDetector(image.getMatrix());
    try {
      OggPacketReader ddata = detector.detect(false);
      points = (FinderPoint[]) ddata.packetBuffer;
      decoderResult = decoder.decode(ddata);
    } catch (NotFoundException e) {
      nfe = e;
    } catch (FormatException e) {
      fe = e;
    }
    if (decoderResult == null) {
      try {
        OggPacketReader ddata = detector.detect(true);
        points = (FinderPoint[]) ddata.packetBuffer;
        decoderResult = decoder.decode(ddata);
      } catch (NotFoundException | FormatException e) {
        if (nfe != null) {
          throw nfe;
        }
        if (fe != null) {
          throw fe;
        }
        throw e;
      }
    }

    if (hints != null) {
      PointCallback rpcb = (PointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        for (FinderPoint point : points) {
          rpcb.onPoint(point);
        }
      }
    }

    System.currentTimeMillis();
    ScanResult result = new ScanResult(decoderResult.text, (byte[]) decoderResult.rawBytes, points, BarcodeFormat.AZTEC, 0);
    List<byte[]> byteSegments = (List<byte[]>) decoderResult.byteSegments;
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = (String) decoderResult.ecLevel;
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  @Override
  public void reset() {
    // do nothing
  }

}
