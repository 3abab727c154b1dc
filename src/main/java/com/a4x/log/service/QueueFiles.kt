package com.a4x.log.service

import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

/**
 * File-backed FIFO queues of byte entries.
 */
object QueueFiles {

    /**
     * A FIFO queue of byte arrays kept in one file, so queued entries survive a restart.
     *
     * File layout: a 16-byte header (magic, entry count, offset of the head entry), then the
     * entries, each an int length followed by its bytes. add() appends at the end of the file and
     * then updates the header; remove() moves the head offset forward. Space before the head is
     * given back by rewriting the file once it grows large.
     */
    class QueueFile private constructor(private val file: File) : Closeable {

        private var raf: RandomAccessFile = RandomAccessFile(file, "rwd")

        /** Number of entries in the queue. */
        private var count = 0

        /** File offset of the head entry; the end of the file when the queue is empty. */
        private var head = HEADER_LENGTH.toLong()

        /** Changes on every add and remove, so a running iterator sees outside changes. */
        private var modCount = 0

        private var closed = false

        init {
            try {
                open()
            } catch (e: Throwable) {
                raf.close()
                throw e
            }
        }

        /**
         * Reads and checks the header, or writes a fresh one for a new or empty file. An entry
         * whose write was cut short (after the last counted entry) is cut off.
         */
        private fun open() {
            if (raf.length() < HEADER_LENGTH) {
                if (raf.length() != 0L) {
                    throw IOException("Queue file $file is too short: ${raf.length()} bytes")
                }
                count = 0
                head = HEADER_LENGTH.toLong()
                writeHeader()
                return
            }
            raf.seek(0)
            val magic = raf.readInt()
            if (magic != MAGIC) {
                throw IOException("Queue file $file has a bad header")
            }
            val storedCount = raf.readInt()
            val storedHead = raf.readLong()
            val length = raf.length()
            if (storedCount < 0 || storedHead < HEADER_LENGTH || storedHead > length) {
                throw IOException("Queue file $file is corrupt: count=$storedCount head=$storedHead length=$length")
            }
            var position = storedHead
            for (i in 0 until storedCount) {
                if (position + 4 > length) {
                    throw IOException("Queue file $file is corrupt: entry $i starts past the end")
                }
                raf.seek(position)
                val entryLength = raf.readInt()
                if (entryLength < 0 || position + 4 + entryLength > length) {
                    throw IOException("Queue file $file is corrupt: entry $i has length $entryLength")
                }
                position += 4 + entryLength
            }
            count = storedCount
            head = if (storedCount == 0) HEADER_LENGTH.toLong() else storedHead
            if (storedCount == 0 || position < length) {
                // Drops what an interrupted add() left behind.
                raf.setLength(if (storedCount == 0) HEADER_LENGTH.toLong() else position)
                writeHeader()
            }
        }

        private fun writeHeader() {
            raf.seek(0)
            raf.writeInt(MAGIC)
            raf.writeInt(count)
            raf.writeLong(head)
        }

        private fun ensureOpen() {
            if (closed) throw IOException("Queue file $file is closed")
        }

        /** Appends an entry at the tail. */
        @Synchronized
        @Throws(IOException::class)
        fun add(data: ByteArray) {
            ensureOpen()
            val end = raf.length()
            raf.seek(end)
            raf.writeInt(data.size)
            raf.write(data)
            if (count == 0) {
                head = end
            }
            count++
            writeHeader()
            modCount++
        }

        /** Number of entries in the queue. */
        @Synchronized
        fun size(): Int = count

        /** Removes the head (oldest) entry. */
        @Synchronized
        @Throws(IOException::class)
        fun remove() {
            ensureOpen()
            if (count == 0) throw NoSuchElementException("Queue file $file is empty")
            raf.seek(head)
            val entryLength = raf.readInt()
            count--
            if (count == 0) {
                head = HEADER_LENGTH.toLong()
                writeHeader()
                raf.setLength(HEADER_LENGTH.toLong())
            } else {
                head += 4 + entryLength
                writeHeader()
                if (head - HEADER_LENGTH > COMPACT_THRESHOLD && head - HEADER_LENGTH > raf.length() / 2) {
                    compact()
                }
            }
            modCount++
        }

        /**
         * Rewrites the file without the space in front of the head: the live entries go to a
         * temporary file that then takes the queue file's place.
         */
        private fun compact() {
            val tmp = File(file.path + ".tmp")
            val liveLength = raf.length() - head
            RandomAccessFile(tmp, "rw").use { out ->
                out.setLength(0)
                out.writeInt(MAGIC)
                out.writeInt(count)
                out.writeLong(HEADER_LENGTH.toLong())
                val buffer = ByteArray(8192)
                raf.seek(head)
                var left = liveLength
                while (left > 0) {
                    val read = raf.read(buffer, 0, minOf(buffer.size.toLong(), left).toInt())
                    if (read < 0) throw IOException("Queue file $file ended early while compacting")
                    out.write(buffer, 0, read)
                    left -= read
                }
                out.fd.sync()
            }
            raf.close()
            if (!tmp.renameTo(file)) {
                // The old file is still whole, so keep using it.
                tmp.delete()
                raf = RandomAccessFile(file, "rwd")
                return
            }
            raf = RandomAccessFile(file, "rwd")
            head = HEADER_LENGTH.toLong()
        }

        private fun readEntry(position: Long): ByteArray {
            raf.seek(position)
            val entryLength = raf.readInt()
            val data = ByteArray(entryLength)
            raf.readFully(data)
            return data
        }

        /**
         * Walks the entries from the head. Its remove() takes out the entry just returned, which
         * must be the head (entries leave the queue in order).
         */
        @Synchronized
        fun iterator(): MutableIterator<ByteArray> = EntryIterator()

        private inner class EntryIterator : MutableIterator<ByteArray> {
            private var nextIndex = 0
            private var nextPosition = head
            private var lastReturned = -1
            private var expectedModCount = modCount

            private fun checkForComodification() {
                if (modCount != expectedModCount) throw ConcurrentModificationException()
            }

            override fun hasNext(): Boolean {
                synchronized(this@QueueFile) {
                    checkForComodification()
                    return nextIndex < count
                }
            }

            override fun next(): ByteArray {
                synchronized(this@QueueFile) {
                    checkForComodification()
                    ensureOpen()
                    if (nextIndex >= count) throw NoSuchElementException()
                    val data = readEntry(nextPosition)
                    lastReturned = nextIndex
                    nextPosition += 4 + data.size
                    nextIndex++
                    return data
                }
            }

            override fun remove() {
                synchronized(this@QueueFile) {
                    checkForComodification()
                    check(lastReturned >= 0) { "next() has not returned an entry to remove" }
                    if (lastReturned != 0) {
                        throw UnsupportedOperationException("Only the head entry can be removed")
                    }
                    this@QueueFile.remove()
                    lastReturned = -1
                    nextIndex--
                    nextPosition = head
                    expectedModCount = modCount
                }
            }
        }

        @Synchronized
        @Throws(IOException::class)
        override fun close() {
            if (closed) return
            closed = true
            raf.close()
        }

        override fun toString(): String = "QueueFile[file=$file, size=$count]"

        /**
         * Opens the queue stored in [file], creating the file when it does not exist.
         */
        class QueueFileBuilder(private val file: File) {
            @Throws(IOException::class)
            fun build(): QueueFile = QueueFile(file)
        }

        private companion object {
            const val MAGIC = 0x41584C51 // "AXLQ"
            const val HEADER_LENGTH = 16
            const val COMPACT_THRESHOLD = 64 * 1024L
        }
    }
}
