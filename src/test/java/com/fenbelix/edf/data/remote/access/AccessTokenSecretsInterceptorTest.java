/*
 * Sends a plain POST through a client that has the interceptor, to an AWS Secrets Manager host
 * name resolved to a local mock server. The checks cover both directions: the request that reaches
 * the server is signed and rewritten into a GetSecretValue call for the configured secret id, and
 * the caller gets back only the secret's string, not the service's whole JSON answer.
 */
package com.fenbelix.edf.data.remote.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import java.net.InetAddress;
import java.util.Collections;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.fenbelix.edf.testing.AppTestRunner;

@RunWith(AppTestRunner.class)
public class AccessTokenSecretsInterceptorTest {

    @Test
    public void configCallIsASignedSecretsManagerRequestAnsweredWithTheSecretString() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // The service's answer wraps the secret as an escaped JSON string in SecretString.
            server.enqueue(new MockResponse().setBody(
                    "{\"ARN\":\"arn\",\"CreatedDate\":1.5,\"Name\":\"config\",\"SecretString\":\"{\\\"env\\\":\\\"test\\\"}\"}"));
            server.start();
            // The signer takes the service and region from an AWS host name, which resolves to this machine here.
            String host = "secretsmanager.eu-west-1.amazonaws.com";
            // Every host name resolves to the loopback address, so the request reaches the mock
            // server while the URL still carries the AWS name.
            OkHttpClient client = new OkHttpClient.Builder()
                    .dns(name -> Collections.singletonList(InetAddress.getLoopbackAddress()))
                    .addInterceptor(new AccessTokenSecretsInterceptor("ACCESSKEY", "secret", "app-config", new Gson()))
                    .build();

            // The caller sends an empty JSON object; the interceptor replaces that body.
            Response response = client.newCall(new Request.Builder()
                    .url("http://" + host + ":" + server.getPort() + "/")
                    .post(RequestBody.create(MediaType.get("application/json"), "{}"))
                    .build()).execute();

            assertEquals(200, response.code());
            // The body the caller reads is the unescaped SecretString alone.
            assertEquals("{\"env\":\"test\"}", response.body().string());
            RecordedRequest sent = server.takeRequest();
            assertEquals("secretsmanager.GetSecretValue", sent.getHeader("x-amz-target"));
            // The credential scope starts with the access key given to the interceptor.
            assertTrue(sent.getHeader("Authorization"), sent.getHeader("Authorization").startsWith("AWS4-HMAC-SHA256 Credential=ACCESSKEY/"));
            assertTrue(sent.getHeader("Authorization"), sent.getHeader("Authorization").contains("/eu-west-1/secretsmanager/aws4_request"));
            // The secret id passed to the interceptor ends up as the request body.
            assertEquals("{\"SecretId\":\"app-config\"}", sent.getBody().readUtf8());
        }
    }
}
