/*
 * Stand-in for the host framework's RPC service: the proxy of an RPC interface hands each call, by its
 * @OperationType name and with the headers of its invoke context, to the in-process backend replacement.
 */
package com.alipay.mobile.framework.service.common;

import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.annotation.OperationType;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import metroserver.MetroServer;

public class RpcService {

    @SuppressWarnings("unchecked")
    public <T> T getRpcProxy(Class<T> clazz) {
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, new Invoker());
    }

    public RpcInvokeContext getRpcInvokeContext(Object proxy) {
        return ((Invoker) Proxy.getInvocationHandler(proxy)).context;
    }

    private static class Invoker implements InvocationHandler {
        final RpcInvokeContext context = new RpcInvokeContext();

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            String operationType = method.getAnnotation(OperationType.class).value();
            return MetroServer.of(LauncherApplicationAgent.getInstance().getApplicationContext())
                    .call(operationType, args == null ? null : args[0], context.getRequestHeaders(), method.getGenericReturnType());
        }
    }
}
