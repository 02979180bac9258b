/*
 * Stand-in for the Verifone card-payment gateway (a billing service, reached through SOAP), which
 * cannot be had here. It answers the ProcessMsg calls that the app's VerifoneInterceptor sends:
 * card registration gives a token, but every charge is declined and every confirmation refused,
 * so nothing is ever paid. Only a test's own call to setChargesApproved(true) makes it approve.
 */
package standin.verifone;

import java.io.StringWriter;
import java.util.concurrent.atomic.AtomicInteger;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.ksoap2.serialization.SoapObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class VerifoneGatewayStandIn {
  private static volatile boolean chargesApproved = false;
  private static final AtomicInteger counter = new AtomicInteger();

  private VerifoneGatewayStandIn() {}

  /** For tests only: whether charges and confirmations are approved. Off by default. */
  public static void setChargesApproved(boolean approved) {
    chargesApproved = approved;
  }

  public static SoapObject answer(String url, String soapAction, SoapObject request) {
    SoapObject message = (SoapObject) request.getProperty("Message");
    String msgType = message.getPropertyAsString("MsgType");
    String[] fields;
    switch (msgType) {
      case "TOKENREGISTRATION":
        fields = new String[] {
            "tokenid", "STANDIN" + counter.incrementAndGet(),
            "cardschemename", "visa"};
        break;
      case "TRANSACTION":
        fields = chargesApproved
            ? new String[] {
                "txnresult", "AUTHORISED",
                "transactionid", String.valueOf(counter.incrementAndGet()),
                "authcode", "STANDIN",
                "processingdb", "0",
                "cvcresult", "MATCHED",
                "txndatetime", "2000-01-01T00:00:00.000"}
            : new String[] {"txnresult", "DECLINED"};
        break;
      case "CONFIRMATION":
        fields = chargesApproved
            ? new String[] {"txnresult", "CONFIRMED", "authcode", "STANDIN"}
            : new String[] {"txnresult", "NOT CONFIRMED"};
        break;
      default:
        fields = new String[] {"txnresult", "REJECTED"};
    }
    SoapObject result = new SoapObject(request.getNamespace(), "ProcessMsgResult");
    result.addProperty("MsgType", msgType + "RESPONSE");
    result.addProperty("MsgData", toXml(msgType + "RESPONSE", fields));
    SoapObject body = new SoapObject(request.getNamespace(), "ProcessMsgResponse");
    body.addProperty("ProcessMsgResult", result);
    return body;
  }

  private static String toXml(String rootName, String[] fields) {
    try {
      Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      Element root = document.createElement(rootName);
      document.appendChild(root);
      for (int i = 0; i < fields.length; i += 2) {
        Element element = document.createElement(fields[i]);
        element.setTextContent(fields[i + 1]);
        root.appendChild(element);
      }
      StringWriter writer = new StringWriter();
      javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      transformer.transform(new DOMSource(document), new StreamResult(writer));
      return writer.toString();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
