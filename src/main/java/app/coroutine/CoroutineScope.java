/*
 * Single-method contract: implementers must return a non-null CoroutineContext.
 */
package app.coroutine;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.CoroutineContext;

/**
 * 코루틴 컨텍스트를 가진 범위입니다.
 */
public interface CoroutineScope {
    @NotNull
    CoroutineContext getCoroutineContext();
}
